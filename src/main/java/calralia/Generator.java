package calralia;

/**
 * Gives a value for an object, such as a label for an element.
 */
public interface Generator {

    /**
     * May return null, as the name generator does for an unnamed element.
     */
    public Object generate(Object object);
}
