/*
 * A yes-or-no test of whether an element may be resized.
 */
package calralia;

public interface ResizableFilter {

    public boolean isResizable(Element element);
}
