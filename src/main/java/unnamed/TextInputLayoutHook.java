package unnamed;

/**
 * The interface that ValidatorHelper implements under Material's shrunk name TextInputLayout.e,
 * which the served Material has not; none of its members is called or implemented here.
 */
public interface TextInputLayoutHook {
}
