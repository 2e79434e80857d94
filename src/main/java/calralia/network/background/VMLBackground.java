package calralia.network.background;

import calralia.web.vml.network.VMLContext;

/**
 * Interface for the vml function of a background
 *
 */
public interface VMLBackground
{
    /**
     * Generate the vml for the Background.
     */
    public String toVML(VMLContext context);
}
