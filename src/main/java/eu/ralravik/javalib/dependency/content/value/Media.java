/*
 * Interface with no methods, implemented by MediaImpl.
 */
package eu.ralravik.javalib.dependency.content.value;

public interface Media {
}
