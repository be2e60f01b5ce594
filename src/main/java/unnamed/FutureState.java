/*
 * Names two completion states: output future done, or all input futures processed.
 */
package unnamed;

public enum FutureState {
  OUTPUT_FUTURE_DONE,

  ALL_INPUT_FUTURES_PROCESSED,
}
