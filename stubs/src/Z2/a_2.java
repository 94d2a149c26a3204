/* Stand-in for Fresco's obfuscated image info (Z2.a_2): the loaded image's info; nothing of it is read here. */
package Z2;

public interface a_2 {
}
