/*
 * Renders the elements of a TDataBox as a single VML string, and holds the per-network rules that
 * decide which elements are visible, movable, selectable or resizable. toVML walks the layer
 * model's layers in index order and, within each layer, the box's elements from last to first,
 * keeping only those that isVisible accepts. Each element that is kept gets an ElementVMLUI from
 * getElementVMLUI, which builds the UI by reflection and caches it in elementVMLUIs. A listener on
 * the current box drops cached UIs when elements are removed or the box is cleared. The VMLContext
 * passed to toVML carries shared state between the UIs during one render, and toVML clears it at
 * the end.
 */
package calralia.web.vml.network;

import java.awt.Dimension;
import java.awt.Rectangle;
import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;

import calralia.DataBoxEvent;
import calralia.DataBoxListener;
import calralia.Element;
import calralia.Generator;
import calralia.Layer;
import calralia.LayerModel;
import calralia.Link;
import calralia.MovableFilter;
import calralia.ResizableFilter;
import calralia.SelectableFilter;
import calralia.TDataBox;
import calralia.TSubNetwork;
import calralia.TUIManager;
import calralia.VisibleFilter;
import calralia.base.A.A.C;
import calralia.base.A.A.F;
import calralia.base.A.D.A_2;
import calralia.base.A.D.D_2;
import calralia.base.A.E.H;
import calralia.base.A.F.E.E;
import calralia.base.A.I.A;
import calralia.network.background.Background;
import calralia.network.background.VMLBackground;
import calralia.web.vml.network.ui.ElementVMLUI;

public class TVMLNetwork implements A {

    /**
     * Passed to H.A together with each element's VML UI class ID when getElementVMLUI resolves the
     * UI class.
     */
    public static final String VML_DIRECTORY = "calralia.web.vml.network.ui";

    /**
     * The constructor replaces this initial box through setDataBox; because the two boxes differ,
     * the identity check there passes and the listener is attached only to the new box.
     */
    private TDataBox dataBox = new TDataBox();
    /**
     * Maps each Element to its ElementVMLUI; only getElementVMLUI adds entries, and only
     * dataBoxListener removes them.
     */
    private Map elementVMLUIs = new HashMap();

    /**
     * These lists are checked in insertion order, and a check stops at the first filter that
     * rejects the element; the add methods ignore null and any filter already present by equals.
     */
    private List visibleFilters = new LinkedList();
    private List movableFilters = new LinkedList();
    private List selectableFilters = new LinkedList();
    /**
     * A single filter rather than a list; while it is null, isResizable returns false for every
     * element.
     */
    private ResizableFilter resizableFilter = null;
    /**
     * When this is non-null, getCurrentBackground and setCurrentBackground work on this
     * subnetwork's background instead of the box's.
     */
    private TSubNetwork currentSubNetwork = null;
    private boolean enableIllegalLinkVisible = false;
    /**
     * Lets getCurrentBackground fall back to the box's background when the current subnetwork has
     * none.
     */
    private boolean applyBackgroundThroughSubNetwork = false;
    private boolean showLinkBundleHandler = true;

    private Generator elementToolTipTextGenerator = TUIManager.getElementToolTipTextGenerator();
    /**
     * setElementSelectColorGenerator puts this same default back when it is given null.
     */
    private Generator elementSelectColorGenerator = E.A;
    private Generator elementLabelGenerator = TUIManager.getElementNetworkLabelGenerator();
    private Generator elementStateOutlineColorGenerator = TUIManager.getElementStateOutlineColorGenerator();
    private Generator elementBodyColorGenerator = TUIManager.getElementBodyColorGenerator();

    /**
     * Keeps elementVMLUIs in step with the box it is registered on; added elements need no
     * handling, because their UIs are created when first requested.
     */
    private DataBoxListener dataBoxListener = new DataBoxListener() {//dataBox's listener

        public void elementAdded(DataBoxEvent e) {
        }

        public void elementRemoved(DataBoxEvent e) {
            elementVMLUIs.remove(e.getElement());
        }

        public void elementsCleared(DataBoxEvent e) {
            elementVMLUIs.clear();
        }
    };

    /**
     * Delegates with a new empty TDataBox, so this network starts with the same default filters as
     * the other constructor.
     */
    public TVMLNetwork() {
        this(new TDataBox());
    }

    /**
     * Besides wiring the box, adds a D_2 built on this network as the first visible filter and
     * A_2.D as the first movable filter; the selectable list starts empty and the resizable filter
     * starts null.
     */
    public TVMLNetwork(TDataBox box) {
        setDataBox(box);//set the box
        visibleFilters.add(new D_2(this));//add default VisibleFilter
        movableFilters.add(A_2.D);//add the default MovableFilter
    }

    /**
     * Setting the same box again does nothing, and null throws; the listener moves from the old
     * box to the new one.
     */
    public void setDataBox(TDataBox box) {
        if (dataBox == box) {
            return;
        }
        if (box == null) {
            throw new NullPointerException("Cannot set a null TDataBox.");
        }
        if (dataBox != null) {
            dataBox.removeDataBoxListener(dataBoxListener);
        }
        dataBox = box;
        dataBox.addDataBoxListener(dataBoxListener);
    }

    public Generator getElementToolTipTextGenerator() {
        return elementToolTipTextGenerator;
    }

    public void setElementToolTipTextGenerator(Generator elementToolTipTextGenerator) {
        this.elementToolTipTextGenerator = elementToolTipTextGenerator;
    }

    /**
     * Width and height start from the context's current background size and grow to the farthest
     * right and bottom edges of the rendered elements. The enlarged size is written back to the
     * context before the background is rendered. Alarm attachments are collected while elements
     * render and written after all of them, so they come after every element in the output.
     */
    public String toVML(VMLContext vmlContext) {
        StringBuffer stringElements = new StringBuffer();

        Dimension defaultSize = vmlContext.getCurrentBackgroundSize();
        int width = defaultSize.width;
        int height = defaultSize.height;

        List alarms = new LinkedList();

        LayerModel layerModel = dataBox.getLayerModel();
        int layerSize = layerModel.size();

        // The whole box is rescanned once for every layer, and layerModel.contains selects this
        // layer's elements, so the output is grouped by layer in index order.
        for (int index = 0; index < layerSize; index++) {
            Layer layer = layerModel.getLayerByIndex(index);


            // Walks backwards from the end, so within a layer the last element in the box is
            // written first.
            ListIterator it = dataBox.listIterator(dataBox.size());
            while (it.hasPrevious()) {
                Element element = (Element) it.previous();
                if (!layerModel.contains(element, layer) || !isVisible(element)) {
                    continue;
                }
                ElementVMLUI ui = getElementVMLUI(element);
                // An element whose UI class could not be loaded is skipped.
                if (ui == null) {
                    continue;
                }
                // Every UI in this call gets the same context, so anything one UI registers in it
                // stays readable by later UIs until clear runs.
                VMLStruct vmlStruct = ui.toVML(vmlContext);
                // Null bounds leave the size unchanged. For example, bounds (700, 50, 200, 40)
                // against 800x600 give a right edge of 900 and a bottom edge of 90, so the size
                // becomes 900x600.
                Rectangle structBounds = vmlStruct.getBounds();
                if (structBounds != null) {
                    int structWidth = structBounds.x + structBounds.width;
                    width = width > structWidth ? width : structWidth;

                    int structHeight = structBounds.y + structBounds.height;
                    height = height > structHeight ? height : structHeight;
                }
                stringElements.append(vmlStruct);
                stringElements.append("\n");
                // Read after ui.toVML, so any attachment registered during that call is included;
                // attachments are kept aside so they can be appended after all elements.
                String alarm = vmlContext.getAlarmAttachment(element);
                if (alarm != null) {
                    alarms.add(alarm);
                }
            }
        }

        // Stored here so that the background rendering below sees the size enlarged to fit the
        // elements.
        vmlContext.setCurrentBackgroundSize(new Dimension(width, height));

        for (Iterator it = alarms.iterator(); it.hasNext();) {
            stringElements.append(it.next()).append("\n");
        }

        StringBuffer stringBackGround = new StringBuffer();
        String backgroundVML = null;
        // A background that is not a VMLBackground, or whose toVML returns null, adds nothing;
        // only a null background falls back to C.A with the context's default color.
        Background background = getCurrentBackground();
        if (background != null) {
            if (background instanceof VMLBackground) {
                backgroundVML = ((VMLBackground) background).toVML(vmlContext);
                if (backgroundVML != null) {
                    stringBackGround.append(backgroundVML).append("\n");
                }
            }
        } else {
            C.A(vmlContext, stringBackGround, vmlContext.getDefaultBackgroundColor());
        }

        // The background goes first, then the elements and alarms, then whatever
        // calralia.base.A.G.C.A adds, all wrapped by a pair of F calls chosen by isShowInWeb.
        StringBuffer vml = new StringBuffer();

        if (vmlContext.isShowInWeb()) {
            F.C(vml);
            vml.append(stringBackGround);
            vml.append(stringElements);
            calralia.base.A.G.C.A(vmlContext, vml);
            F.B(vml);
        } else {
            F.A(vml);
            vml.append(stringBackGround);
            vml.append(stringElements);
            calralia.base.A.G.C.A(vmlContext, vml);
            F.D(vml);
        }
        // Empties the per-render maps so the context can serve another call, but leaves the
        // enlarged background size in place, so a later render starts from it.
        vmlContext.clear();
        return vml.toString();
    }

    /**
     * Returns the cached UI if there is one; otherwise it resolves the class from the element's
     * VML UI class ID and calls the first entry of getConstructors with this network and the
     * element. It returns null without caching when the element is not in the box or when
     * construction throws; the failure is printed to standard error. Because failures are not
     * cached, the load is tried again on every later call for that element.
     */
    public ElementVMLUI getElementVMLUI(Element element) {
        ElementVMLUI ui = (ElementVMLUI) elementVMLUIs.get(element);
        if (ui == null) {
            if (!dataBox.contains(element)) {
                return null;
            }
            String uiClassID = element.getVMLUIClassID();
            try {
                Object[] params = new Object[]{this, element};
                Class clazz = H.A(uiClassID, VML_DIRECTORY);
                Constructor constructor = clazz.getConstructors()[0];
                ui = (ElementVMLUI) constructor.newInstance(params);
                if (ui != null) {
                    elementVMLUIs.put(element, ui);
                }
            } catch (Exception ex) {
                System.err.println(new StringBuffer("Can't load UI class '").append(uiClassID).append("'.").toString());
                ex.printStackTrace();
            }
        }
        return ui;
    }

    public void addMovableFilter(MovableFilter filter) {
        if (filter != null && !movableFilters.contains(filter)) {
            movableFilters.add(filter);
        }
    }

    public void clearMovableFilters() {
        movableFilters.clear();
    }

    /**
     * Returns a copy, so changing the returned list has no effect on the filters in use; use the
     * add and remove methods instead.
     */
    public List getMovableFilters() {
        return new ArrayList(movableFilters);
    }

    /**
     * A Link is never movable; any other element must pass every movable filter, and the layer
     * model then decides.
     */
    public boolean isMovable(Element element) {
        if (element instanceof Link) {
            return false;
        }
        Iterator iterator = movableFilters.iterator();
        while (iterator.hasNext()) {
            MovableFilter filter = (MovableFilter) iterator.next();
            if (!filter.isMovable(element)) {
                return false;
            }
        }
        return getDataBox().getLayerModel().isMovable(element);
    }

    public void addVisibleFilter(VisibleFilter visibleFilter) {
        if (visibleFilter != null && !visibleFilters.contains(visibleFilter)) {
            visibleFilters.add(visibleFilter);
        }
    }
    
    public void removeMovableFilter(MovableFilter filter) {
        if (filter != null) {
            movableFilters.remove(filter);
        }
    }

    public void addSelectableFilter(SelectableFilter filter) {
        if (filter != null && !selectableFilters.contains(filter)) {
            selectableFilters.add(filter);
        }
    }

    public void removeSelectableFilter(SelectableFilter filter) {
        if (filter != null) {
            selectableFilters.remove(filter);
        }
    }

    public List getSelectableFilters() {
        return new ArrayList(selectableFilters);
    }

    /**
     * Null is never selectable; with no selectable filters, which is the default, the layer model
     * alone decides.
     */
    public boolean isSelectable(Element element) {
        if (element == null) {
            return false;
        }
        Iterator iterator = selectableFilters.iterator();
        while (iterator.hasNext()) {
            SelectableFilter filter = (SelectableFilter) iterator.next();
            if (!filter.isSelectable(element)) {
                return false;
            }
        }
        return getDataBox().getLayerModel().isSelectable(element);
    }

    public void setResizableFilter(ResizableFilter resizableFilter) {
        this.resizableFilter = resizableFilter;
    }

    public ResizableFilter getResizableFilter() {
        return resizableFilter;
    }

    /**
     * Both the layer model and the resizable filter must accept the element, so with no filter set
     * the answer is always false.
     */
    public boolean isResizable(Element element) {
        if (!getDataBox().getLayerModel().isResizable(element)) {
            return false;
        }
        if (resizableFilter == null || !resizableFilter.isResizable(element)) {
            return false;
        }
        return true;
    }

    /**
     * Can return null: when the box has no background, or when the subnetwork has none and the
     * fallback flag is off. A null result makes toVML draw the default color.
     */
    public Background getCurrentBackground() {
        if (currentSubNetwork == null) {
            return dataBox.getBackground();
        }
        Background b = currentSubNetwork.getBackground();
        if (b == null && applyBackgroundThroughSubNetwork) {
            return dataBox.getBackground();
        }
        return b;
    }

    public TSubNetwork getCurrentSubNetwork() {
        return currentSubNetwork;
    }

    public Generator getElementLabelGenerator() {
        return elementLabelGenerator;
    }

    public Generator getElementSelectColorGenerator() {
        return elementSelectColorGenerator;
    }

    /**
     * Null is replaced by the default E.A rather than stored.
     */
    public void setElementSelectColorGenerator(Generator elementSelectColorGenerator) {
        if (elementSelectColorGenerator == null) {
            this.elementSelectColorGenerator = E.A;
        } else {
            this.elementSelectColorGenerator = elementSelectColorGenerator;
        }
    }

    /**
     * Unlike getCurrentBackground, this ignores the current subnetwork and always reads the box.
     */
    public Background getNetworkBackground() {
        return dataBox.getBackground();
    }

    public List getVisibleFilters() {
        return new ArrayList(visibleFilters);
    }

    public boolean isEnableIllegalLinkVisible() {
        return enableIllegalLinkVisible;
    }

    public void setEnableIllegalLinkVisible(boolean enableIllegalLinkVisible) {
        this.enableIllegalLinkVisible = enableIllegalLinkVisible;
    }

    public boolean isShowLinkBundleHandler() {
        return showLinkBundleHandler;
    }

    public void setShowLinkBundleHandler(boolean showLinkBundleHandler) {
        this.showLinkBundleHandler = showLinkBundleHandler;
    }

    /**
     * Membership is checked by element ID rather than by identity; after that, every visible
     * filter and then the layer model must accept the element.
     */
    public boolean isVisible(Element element) {
        if (element == null || !dataBox.containsByID(element.getID())) {
            return false;
        }
        Iterator iterator = visibleFilters.iterator();
        while (iterator.hasNext()) {
            VisibleFilter filter = (VisibleFilter) iterator.next();
            if (!filter.isVisible(element)) {
                return false;
            }
        }
        return getDataBox().getLayerModel().isVisible(element);
    }

    public void removeVisibleFilter(VisibleFilter visibleFilter) {
        if (visibleFilter != null) {
            visibleFilters.remove(visibleFilter);
        }
    }

    /**
     * Writes to the same target that getCurrentBackground reads first;
     * applyBackgroundThroughSubNetwork plays no part in writes.
     */
    public void setCurrentBackground(Background background) {
        if (currentSubNetwork == null) {
            setNetworkBackground(background);
        } else {
            currentSubNetwork.setBackground(background);
        }
    }

    /**
     * Passing null sends the background methods back to the box's own background.
     */
    public void setCurrentSubNetwork(TSubNetwork subNetwork) {
        currentSubNetwork = subNetwork;
    }

    public void setElementLabelGenerator(Generator elementLabelGenerator) {
        this.elementLabelGenerator = elementLabelGenerator;
    }

    public boolean isApplyBackgroundThroughSubNetwork() {
        return applyBackgroundThroughSubNetwork;
    }

    public void setApplyBackgroundThroughSubNetwork(boolean applyBackgroundThroughSubNetwork) {
        this.applyBackgroundThroughSubNetwork = applyBackgroundThroughSubNetwork;
    }

    public void setNetworkBackground(Background background) {
        dataBox.setBackground(background);
    }

    public TDataBox getDataBox() {
        return dataBox;
    }

    public void updateTViewUI() {
    }

    public Generator getElementBodyColorGenerator() {
        return elementBodyColorGenerator;
    }

    public void setElementBodyColorGenerator(Generator elementBodyColorGenerator) {
        this.elementBodyColorGenerator = elementBodyColorGenerator;
    }

    public Generator getElementStateOutlineColorGenerator() {
        return elementStateOutlineColorGenerator;
    }

    public void setElementStateOutlineColorGenerator(Generator elementOutlineColorGenerator) {
        this.elementStateOutlineColorGenerator = elementOutlineColorGenerator;
    }
}
