/*
 * Empty class with no state, passed to MediaStoreImpl's constructor.
 */
package eu.ralravik.javalib.dependency.content;

public class ContentValuesBuilder {
}
