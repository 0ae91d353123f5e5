// Stands in for Forge's config Property.
package net.minecraftforge.common.config;

public class Property {
    String value;

    Property(String value) {
        this.value = value;
    }

    public void set(Object value) {
        this.value = String.valueOf(value);
    }
}
