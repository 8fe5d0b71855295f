package net.minecraftforge.client.model;

import static org.junit.jupiter.api.Assertions.*;

import javax.vecmath.Matrix4f;

import org.apache.commons.lang3.NotImplementedException;
import org.junit.jupiter.api.Test;

class TRSRTransformationTest {
    @Test
    void constructorThrowsAsWritten() {
        assertThrows(NotImplementedException.class, () -> new TRSRTransformation(new Matrix4f()));
    }
}
