package calralia.network.background;

/**
 * The background of a data box or a sub-network. One that also implements VMLBackground gives the
 * markup drawn under the elements.
 */
public interface Background {
}
