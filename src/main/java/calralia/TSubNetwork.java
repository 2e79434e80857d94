/*
 * Lets a sub-network carry its own background, read and replaced through this pair.
 */
package calralia;

import calralia.network.background.Background;

public interface TSubNetwork {

    public Background getBackground();

    public void setBackground(Background background);
}
