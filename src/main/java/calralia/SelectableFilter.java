/*
 * A yes-or-no test of whether an element may be selected.
 */
package calralia;

public interface SelectableFilter {

    public boolean isSelectable(Element element);
}
