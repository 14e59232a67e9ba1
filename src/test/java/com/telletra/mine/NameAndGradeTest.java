/*
 * Opens the name and grade screens from edit data's rows, as a logged-in student against
 * ServerRule's test server. The name test checks the prefilled name, the character counter and the
 * refusal of blank names, then shows that a saved name reaches the server account, the stored user
 * name, edit data and the mine tab. The grade test checks that the account's grade is preselected
 * and that confirming without a new choice is refused. It then shows that a choice in one grid
 * clears the mark in another and that the chosen grade is saved to the server, to the preferences
 * and to edit data. account reads the stored account back from the test server.
 */
package com.telletra.mine;

import static org.junit.Assert.*;

import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.telletra.common_library.utils.SharePreUtils;
import com.telletra.common_library.utils.SpUtils;
import com.telletra.main.tab.MineFragment;
import com.telletra.mine.activity.EditDataActivity;
import com.telletra.mine.activity.EditNameActivity;
import com.telletra.mine.activity.SelectGradeActivity;
import com.telletra.oneforone.ServerRule;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Name and grade, opened from edit data's rows (edit data from the mine tab). */
@RunWith(RobolectricTestRunner.class)
public class NameAndGradeTest {
    @Rule public ServerRule server = new ServerRule();
    private MineFragment mine;
    private EditDataActivity edit;

    @Before
    public void openEditData() throws Exception {
        server.login(ServerRule.STUDENT);
        mine = Screens.mineTab();
        edit = Screens.open(mine.getView().findViewById(R.id.rl_edit_data), EditDataActivity.class);
    }

    @Test
    public void nameIsCheckedCountedAndSaved() {
        EditNameActivity screen = Screens.open(edit.findViewById(R.id.rl_set_name), EditNameActivity.class);
        EditText name = screen.findViewById(R.id.et_name);
        assertEquals("张小明", name.getText().toString());
        // The counter shows the name's length over the limit of 12: "张小明" is 3 characters, and
        // later "李四" gives 2.
        assertEquals("3/12", Screens.text(screen, R.id.tv_num));

        for (String refused : new String[]{"", "   "}) {
            name.setText(refused);
            // The toast is reset before each tap, so each pass checks its own toast rather than
            // the previous one.
            ShadowToast.reset();
            Screens.tap(screen.findViewById(R.id.tv_toolbar_right));
            assertEquals("姓名不能为空", ShadowToast.getTextOfLatestToast());
        }
        // Neither refused name reached the server.
        assertEquals("张小明", account().get("stuName").getAsString());

        name.setText("李四");
        assertEquals("2/12", Screens.text(screen, R.id.tv_num));
        Screens.tap(screen.findViewById(R.id.tv_toolbar_right));

        assertEquals("李四", account().get("stuName").getAsString());
        assertTrue(screen.isFinishing());
        assertEquals("李四", SpUtils.getSpUserName());
        assertEquals("李四", Screens.text(edit, R.id.tv_nickname_value));
        assertEquals("李四", ((TextView) mine.getView().findViewById(R.id.tv_name)).getText().toString());
    }

    @Test
    public void gradeIsPreselectedChosenInOneOfThreeGridsAndSaved() {
        SelectGradeActivity screen = Screens.open(edit.findViewById(R.id.rl_set_grade), SelectGradeActivity.class);
        // Position 1 in the junior grid is preselected because it is the account's current grade.
        TextView junior2 = item(screen, R.id.recyclerview_junior, 1);
        assertEquals("初二", junior2.getText().toString());
        assertTrue(selected(junior2));
        assertFalse(selected(item(screen, R.id.recyclerview_junior, 0)));

        // Confirming with only the preselected grade is refused with a toast, and the screen stays
        // open.
        Screens.tap(screen.findViewById(R.id.tv_toolbar_right));
        assertEquals("请选择年级", ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());

        // One choice spans all three grids: choosing the first senior item clears the mark on the
        // junior one.
        Screens.tap(item(screen, R.id.recyclerview_senior, 0));
        assertTrue(selected(item(screen, R.id.recyclerview_senior, 0)));
        assertFalse(selected(item(screen, R.id.recyclerview_junior, 1)));
        Screens.tap(screen.findViewById(R.id.tv_toolbar_right));

        // The server account now holds the chosen grade's id, 10, and its name.
        assertEquals(10, account().get("gradeInstId").getAsInt());
        assertEquals("高一", account().get("gradeInstName").getAsString());
        assertTrue(screen.isFinishing());
        assertEquals(10, SpUtils.getSpGradeId());
        assertEquals("高一", SharePreUtils.getsPreString(edit, "gradeName", ""));
        assertEquals("高一", Screens.text(edit, R.id.tv_grade_value));
    }

    private JsonObject account() {
        // Looks up the student's account in the test server's "accounts" table by phone number.
        return server.server.store().find("accounts", "phone", ServerRule.STUDENT);
    }

    private static TextView item(SelectGradeActivity screen, int grid, int position) {
        RecyclerView list = screen.findViewById(grid);
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.tv_text);
    }

    /** The grade grids show the chosen grade in the dark text colour (the others in grey). */
    private static boolean selected(TextView item) {
        // Compares against the colour resource directly, so a change to the selected text colour
        // changes what counts as selected.
        return item.getCurrentTextColor() == item.getResources().getColor(R.color.color_28);
    }
}
