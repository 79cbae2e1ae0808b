package encoding;

import androidx.annotation.NonNull;

import java.util.Collections;
import java.util.Map;

/**
 * Describes a single field during serialization: its name and the properties associated with it.
 */
public final class FieldDescriptor {

	/**
	 * Equality and hashing use both the name and the properties, so two descriptors with the same
	 * name but different properties are not equal.
	 */
	private final String name;
	private final Map<Class<?>, Object> properties;

	private FieldDescriptor(String name, Map<Class<?>, Object> properties) {
		this.name = name;
		this.properties = properties;
	}

	/**
	 * Creates a new {@link FieldDescriptor} that only contains the field name.
	 */
	@NonNull
	public static FieldDescriptor of(@NonNull String name) {
		// With no properties, two descriptors built here from the same name are equal and hash
		// alike.
		return new FieldDescriptor(name, Collections.<Class<?>, Object>emptyMap());
	}

	/**
	 * Returns the name of this field.
	 */
	@NonNull
	public String getName() {
		return name;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (!(o instanceof FieldDescriptor)) {
			return false;
		}
		FieldDescriptor that = (FieldDescriptor) o;
		return name.equals(that.name) && properties.equals(that.properties);
	}

	@Override
	public int hashCode() {
		return 31 * name.hashCode() + properties.hashCode();
	}

	@NonNull
	@Override
	public String toString() {
		// Only the property values are printed, not their class keys.
		return "FieldDescriptor{"
				+ "name=" + name
				+ ", properties=" + properties.values() + "}";
	}
}
