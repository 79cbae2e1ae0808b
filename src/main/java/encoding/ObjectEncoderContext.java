package encoding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.IOException;

/**
 * Context during encoding an object.
 *
 * It exposes methods to add fields of several types.
 */
public interface ObjectEncoderContext {

	/**
	 * Encode an object as a field.
	 * <p>
	 * Deprecated; please use {@link #add(FieldDescriptor, Object)}.
	 */
	@Deprecated
	@NonNull
	ObjectEncoderContext add(@NonNull String name, @Nullable Object value) throws IOException;

	/**
	 * Encode an object as a field.
	 */
	@NonNull
	ObjectEncoderContext add(@NonNull FieldDescriptor field, @Nullable Object value) throws IOException;

	/**
	 * Encode a single int as a field.
	 * <p>
	 * Deprecated; please use {@link #add(FieldDescriptor, int)}.
	 * <p>
	 * Maps to Java's int type.
	 */
	@Deprecated
	@NonNull
	ObjectEncoderContext add(@NonNull String name, int value) throws IOException;

	/**
	 * Encode a single int as a field.
	 * <p>
	 * Maps to Java's int type.
	 */
	@NonNull
	ObjectEncoderContext add(@NonNull FieldDescriptor field, int value) throws IOException;

	/**
	 * Encode a single long as a field.
	 * <p>
	 * Maps to Java's long type.
	 */
	@NonNull
	ObjectEncoderContext add(@NonNull FieldDescriptor field, long value) throws IOException;

	/**
	 * Encode a boolean as a field.
	 * <p>
	 * Maps to Java's boolean type.
	 */
	@NonNull
	ObjectEncoderContext add(@NonNull FieldDescriptor field, boolean value) throws IOException;
}
