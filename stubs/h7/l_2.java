// Stand-in for a Kotlin reflection marker interface under its shrunk name.
package h7;

public interface l_2 {
}
