/*
 * A yes-or-no test of whether an element may be moved.
 */
package calralia;

public interface MovableFilter {

    public boolean isMovable(Element element);
}
