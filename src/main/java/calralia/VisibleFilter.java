/*
 * Declares one test, whether a given element is shown.
 */
package calralia;

public interface VisibleFilter {

    public boolean isVisible(Element element);
}
