package com.ralsavel.springboot.jpa.slug;

/**
 * Exception thrown when an error occurs during a slug operation.
 */
public class SlugOperationException extends RuntimeException {
    public SlugOperationException() {
        super("An error occurred during slug operation.");
    }

    public SlugOperationException(String message) {
        super(message);
    }

    /**
     * Keeps the failing exception as the cause, so its stack trace stays attached.
     */
    public SlugOperationException(String message, Exception e) {
        super(message, e);
    }
}
