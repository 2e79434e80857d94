package calralia.base.A.E;

public class H {

    /**
     * The class named by a class ID in a package; an ID with a dot is a whole class name.
     */
    public static Class A(String classID, String directory) throws ClassNotFoundException {
        // A dot marks a whole class name, so the directory is not put in front.
        if (classID.indexOf('.') >= 0) {
            return Class.forName(classID);
        }
        // "Node" in the directory "a.b" gives the class "a.b.Node".
        return Class.forName(new StringBuffer(directory).append(".").append(classID).toString());
    }
}
