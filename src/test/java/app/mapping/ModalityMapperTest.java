package app.mapping;

import static org.junit.Assert.assertEquals;

import metadata.SerializedModality;
import model.Modality;
import org.junit.Test;

public class ModalityMapperTest {
    @Test
    public void mapsEachSerializedModalityAndNull() {
        ModalityMapper mapper = ModalityMapper.INSTANCE;
        assertEquals(Modality.FINAL, mapper.mapModality(SerializedModality.FINAL));
        assertEquals(Modality.OPEN, mapper.mapModality(SerializedModality.OPEN));
        assertEquals(Modality.ABSTRACT, mapper.mapModality(SerializedModality.ABSTRACT));
        assertEquals(Modality.SEALED, mapper.mapModality(SerializedModality.SEALED));
        assertEquals(Modality.FINAL, mapper.mapModality(null));
    }
}
