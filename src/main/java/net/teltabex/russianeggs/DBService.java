/*
 * Declares an empty public class with no fields or methods.
 */
package net.teltabex.russianeggs;

public class DBService {
}
