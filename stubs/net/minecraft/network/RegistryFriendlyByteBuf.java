// Stand-in for Minecraft: a byte buffer that writes each enum as its ordinal.
package net.minecraft.network;

import java.io.ByteArrayOutputStream;

public class RegistryFriendlyByteBuf {
    private final ByteArrayOutputStream written = new ByteArrayOutputStream();
    private int readIndex;

    public void writeEnum(Enum<?> value) {
        written.write(value.ordinal());
    }

    public <T extends Enum<T>> T readEnum(Class<T> type) {
        return type.getEnumConstants()[written.toByteArray()[readIndex++]];
    }
}
