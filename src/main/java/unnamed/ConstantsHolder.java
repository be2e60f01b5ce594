/*
 * Holds one SharedConstants instance, created when the class is initialized.
 */
package unnamed;

public abstract class ConstantsHolder {

    public static final SharedConstants sharedInstance = new SharedConstants();

}
