/*
 * Decides whether text is right-to-left. Each heuristic may run an algorithm over a prefix of the
 * text, and it falls back to its fixed default when it has no algorithm or the algorithm gives no
 * answer. The four constants pair either no algorithm or the first-strong algorithm with a
 * left-to-right or right-to-left default.
 */
package unnamed;

/** Directional heuristics for text. */
public final class TextDirectionHeuristics {
  /**
   * Without an algorithm, LTR and RTL ignore the text and always return their fixed answer.
   */
  public static final FixedDirectionHeuristic LTR = new FixedDirectionHeuristic(null, false);
  public static final FixedDirectionHeuristic RTL = new FixedDirectionHeuristic(null, true);
  public static final FixedDirectionHeuristic FIRSTSTRONG_LTR =
    new FixedDirectionHeuristic(FirstStrongAlgorithm.INSTANCE, false);
  public static final FixedDirectionHeuristic FIRSTSTRONG_RTL =
    new FixedDirectionHeuristic(FirstStrongAlgorithm.INSTANCE, true);

  public abstract static class TextDirectionHeuristic {

    /**
     * May be null, in which case isRtlText answers with isRtl directly.
     */
    public final TextDirectionAlgorithm algorithm;

    public TextDirectionHeuristic(TextDirectionAlgorithm algorithm) {
      this.algorithm = algorithm;
    }

    /** Returns true if the specified text is rtl. */
    public abstract boolean isRtl();

    public final boolean isRtlText(CharSequence text, int len) {
      // Null text, a negative len, or a len beyond the text length is reported and yields false;
      // for example, "abc" with len 4 is rejected.
      if (text == null || len < 0 || text.length() - len < 0) {
        Checks.reportInvalidArgument();
        return false;
      }
      if (algorithm == null) {
        return isRtl();
      }
      // 0 means right-to-left, 1 left-to-right, anything else unknown.
      int result = algorithm.getDirection(text, len);
      switch (result) {
        case 0:
          return true;
        case 1:
          return false;
        default:
          return isRtl();
      }
    }
  }

  /**
   * Algorithm that uses the first strongly directional character to determine paragraph
   * direction ("first strong" algorithm).
   */
  public static final class FirstStrongAlgorithm implements TextDirectionAlgorithm {
    public static final FirstStrongAlgorithm INSTANCE = new FirstStrongAlgorithm();

    @Override
    public final int getDirection(CharSequence text, int len) {
      // The result starts as unknown (2), and the loop stops at the first strong character, while
      // digits and spaces keep it scanning. For example, " 1a" returns 1 at index 2, while "123"
      // returns 2, so the heuristic falls back to its default.
      int result = 2;
      for (int i = 0; i < len && result == 2; i++) {
        switch (Character.getDirectionality(text.charAt(i))) {
          case Character.DIRECTIONALITY_LEFT_TO_RIGHT:
          case Character.DIRECTIONALITY_LEFT_TO_RIGHT_EMBEDDING:
          case Character.DIRECTIONALITY_LEFT_TO_RIGHT_OVERRIDE:
            result = 1;
            break;
          case Character.DIRECTIONALITY_RIGHT_TO_LEFT:
          case Character.DIRECTIONALITY_RIGHT_TO_LEFT_ARABIC:
          case Character.DIRECTIONALITY_RIGHT_TO_LEFT_EMBEDDING:
          case Character.DIRECTIONALITY_RIGHT_TO_LEFT_OVERRIDE:
            result = 0;
            break;
          default:
            result = 2;
            break;
        }
      }
      return result;
    }
  }

  /** Heuristic with a fixed default direction, used when the algorithm gives no answer. */
  public static final class FixedDirectionHeuristic extends TextDirectionHeuristic {

    public final boolean rtl;

    public FixedDirectionHeuristic(TextDirectionAlgorithm algorithm, boolean rtl) {
      super(algorithm);
      this.rtl = rtl;
    }

    @Override
    public final boolean isRtl() {
      return rtl;
    }
  }

  public interface TextDirectionAlgorithm {
    int getDirection(CharSequence text, int len);
  }
}
