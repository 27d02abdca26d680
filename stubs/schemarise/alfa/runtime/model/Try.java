// Stand-in for the Alfa runtime library, written from this project's callers.
package schemarise.alfa.runtime.model;

import java.util.Objects;

/** Either a result or a failure's message. */
public final class Try<T> {
    private final T result;
    private final String failure;

    private Try(T result, String failure) {
        this.result = result;
        this.failure = failure;
    }

    public static <T> Try<T> result(T result) {
        return new Try<>(Objects.requireNonNull(result), null);
    }

    public static <T> Try<T> failure(String message) {
        return new Try<>(null, Objects.requireNonNull(message));
    }

    public boolean isResult() {
        return failure == null;
    }

    public T getResult() {
        return result;
    }

    public String getFailure() {
        return failure;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Try && Objects.equals(result, ((Try<?>) o).result) && Objects.equals(failure, ((Try<?>) o).failure);
    }

    @Override
    public int hashCode() {
        return Objects.hash(result, failure);
    }

    @Override
    public String toString() {
        return isResult() ? "Result(" + result + ")" : "Failure(" + failure + ")";
    }
}
