/*
 * Reads an int field of a nested R class, chosen by the TYPE and NAME arguments, through
 * reflection and prints it as an 8-digit hex id; for styleable it treats the value as an index and
 * also prints the id found at that index.
 */
import com.e3344293470.cuc.R;

/** Prints the id of R.TYPE.NAME in hex, or for a styleable index its place and the attr id there. */
public class ResourceId {
    public static void main(String[] args) throws ReflectiveOperationException {
        if (args.length != 2) {
            System.out.println("usage: ResourceId TYPE NAME");
            System.exit(2);
        }
        String type = args[0];
        String name = args[1];
        int value;
        try {
            java.lang.reflect.Field field = Class.forName(R.class.getName() + "$" + type).getField(name);
            // Non-int fields, such as a styleable int array, are handled like absent ones, giving
            // the same message and exit code 1.
            if (field.getType() != int.class) {
                throw new NoSuchFieldException();
            }
            value = field.getInt(null);
        } catch (ClassNotFoundException | NoSuchFieldException e) {
            System.out.println("R holds no int R." + type + "." + name);
            System.exit(1);
            // Lets the compiler see that value is assigned on every path past the catch.
            return;
        }
        if (!type.equals("styleable")) {
            System.out.printf("0x%08x%n", value);
            return;
        }
        // The array's name is the text before the first underscore, so Styleable_attr reads array
        // Styleable.
        int[] array = (int[]) R.styleable.class.getField(name.substring(0, name.indexOf('_'))).get(null);
        System.out.printf("%d 0x%08x%n", value, array[value]);
    }
}
