// Stand-in for a Kotlin reflection marker interface under its shrunk name.
package s6;

public interface a_2 {
}
