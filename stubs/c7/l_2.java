// Stand-in for a Kotlin reflection marker interface under its shrunk name.
package c7;

public interface l_2 {
}
