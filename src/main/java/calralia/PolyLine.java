package calralia;

import java.util.ArrayList;
import java.util.List;

/**
 * A link drawn as its segments.
 */
public class PolyLine extends Link {

    private List segments = new ArrayList();

    public PolyLine(Node from, Node to) {
        super(from, to);
    }

    public void addSegment(Segment segment) {
        // Segments are kept in the order they were added, duplicates included.
        segments.add(segment);
    }

    /**
     * The segments in the order they were added.
     */
    public List getOrderSegments() {
        // Returns a copy, so changing it leaves the link's segments as they are.
        return new ArrayList(segments);
    }
}
