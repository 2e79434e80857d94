package calralia.base.A.I;

import calralia.TSubNetwork;

/**
 * What the default visible filter needs of a network.
 */
public interface A {

    public TSubNetwork getCurrentSubNetwork();
}
