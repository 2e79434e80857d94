package calralia;

/**
 * A node that is never drawn.
 */
public class Dummy extends Node {
}
