/*
 * Checked exception for the fitness store, created empty, with a message, or wrapping a cause.
 */
package cn.selnorex.fitnessstore.exption;

public class FitnessException extends Exception {
    public FitnessException() {
    }

    public FitnessException(String message) {
        super(message);
    }

    public FitnessException(Throwable cause) {
        super(cause);
    }
}
