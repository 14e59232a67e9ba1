/*
 * Saves twice for course "1" and once for course "7" through updateZhiBoEntityByCourseId. It then
 * reads course "1" back through a new ZhiBoDaoUtils, which shows the rows live in the database
 * rather than in the helper instance.
 */
package com.telletra.common_library.greenDao.utils;

import static org.junit.Assert.assertEquals;

import com.telletra.common_library.greenDao.entity.ZhiBoEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** A live room's PDF lines are kept per course: saving again replaces them, and they read back. */
@RunWith(RobolectricTestRunner.class)
public class ZhiBoDaoUtilsTest {

    @Test
    public void savingARoomsPdfTwiceKeepsOneRowWithTheLatestLines() {
        ZhiBoDaoUtils daoUtils = new ZhiBoDaoUtils(RuntimeEnvironment.getApplication());
        // A null id lets the save pick the row by course id rather than by primary key.
        daoUtils.updateZhiBoEntityByCourseId(new ZhiBoEntity(null, "1", "[{\"pageIndex\":0}]"));
        daoUtils.updateZhiBoEntityByCourseId(new ZhiBoEntity(null, "1", "[{\"pageIndex\":2}]"));
        daoUtils.updateZhiBoEntityByCourseId(new ZhiBoEntity(null, "7", "[]"));

        List<ZhiBoEntity> room = new ZhiBoDaoUtils(RuntimeEnvironment.getApplication()).queryZhiBoEntityByCourseId("1");
        // The second save for "1" replaced the first row rather than adding one.
        assertEquals(1, room.size());
        assertEquals("[{\"pageIndex\":2}]", room.get(0).getPdfView());
        // One row for "1" and one for "7" gives two rows in all.
        assertEquals(2, daoUtils.queryAllZhiBoEntity().size());
    }
}
