package net.melsatia;

/**
 * Callback that receives an exception.
 */
public interface ExceptionCallback {
    /**
     * @param e Exception encountered during the operation, if any.
     */
    void onException(Exception e);

    /**
     * No-op implementation for callers that must pass an ExceptionCallback but ignore the outcome;
     * the exception is dropped.
     */
    class EmptyExceptionCallback implements ExceptionCallback {
        @Override
        public void onException(Exception e) {

        }
    }
}
