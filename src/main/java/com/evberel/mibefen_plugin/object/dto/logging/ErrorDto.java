package com.evberel.mibefen_plugin.object.dto.logging;

/**
 * An error message uploaded on its own to the error log.
 */
public class ErrorDto {
    private final String message;

    public ErrorDto(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        // The prefix marks the type in debug output; a null message prints as "null".
        return "#ErrorDto: " + message;
    }
}
