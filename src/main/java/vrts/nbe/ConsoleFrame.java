package vrts.nbe;

/**
 * the main console view
 */
class ConsoleFrame extends BaseNBEFrame {
  /**
   * constructor
   */
  public ConsoleFrame(String persistenceName) {
      // The name keys the saved window size and location; the no-argument constructor passes none,
      // so nothing is saved.
      super(persistenceName);
  }

  /**
   * constructor
   *
   */
  public ConsoleFrame() {

  }

}
