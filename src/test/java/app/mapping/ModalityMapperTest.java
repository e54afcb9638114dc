/*
 * ModalityMapper turns each ProtoBuf.Modality into the Modality of the same name, and treats null
 * as FINAL.
 */
package app.mapping;

import static org.junit.Assert.assertEquals;

import kotlin.reflect.jvm.internal.impl.descriptors.Modality;
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf;
import org.junit.Test;

public class ModalityMapperTest {
    @Test
    public void mapsEachSerializedModalityAndNull() {
        ModalityMapper mapper = ModalityMapper.INSTANCE;
        assertEquals(Modality.FINAL, mapper.mapModality(ProtoBuf.Modality.FINAL));
        assertEquals(Modality.OPEN, mapper.mapModality(ProtoBuf.Modality.OPEN));
        assertEquals(Modality.ABSTRACT, mapper.mapModality(ProtoBuf.Modality.ABSTRACT));
        assertEquals(Modality.SEALED, mapper.mapModality(ProtoBuf.Modality.SEALED));
        // A missing modality defaults to FINAL rather than throwing.
        assertEquals(Modality.FINAL, mapper.mapModality(null));
    }
}
