package calralia;

/**
 * A node shown by its label alone.
 */
public class Text extends Node {
}
