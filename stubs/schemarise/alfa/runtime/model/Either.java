// Stand-in for the Alfa runtime library, written from this project's callers.
package schemarise.alfa.runtime.model;

import java.util.Objects;

/** A left or a right value. */
public final class Either<L, R> {
    private final L left;
    private final R right;

    private Either(L left, R right) {
        this.left = left;
        this.right = right;
    }

    public static <L, R> Either<L, R> left(L left) {
        return new Either<>(Objects.requireNonNull(left), null);
    }

    public static <L, R> Either<L, R> right(R right) {
        return new Either<>(null, Objects.requireNonNull(right));
    }

    public boolean isLeft() {
        return left != null;
    }

    public L getLeft() {
        return left;
    }

    public R getRight() {
        return right;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Either && Objects.equals(left, ((Either<?, ?>) o).left) && Objects.equals(right, ((Either<?, ?>) o).right);
    }

    @Override
    public int hashCode() {
        return Objects.hash(left, right);
    }

    @Override
    public String toString() {
        return isLeft() ? "Left(" + left + ")" : "Right(" + right + ")";
    }
}
