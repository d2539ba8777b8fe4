/*
 * Checks MaterialDetailActivity for the first material of the first category, AIR MESH 3D. It
 * covers the fields it shows, the intent it gives the image viewer, and the sample request sent
 * through its dialog, both accepted and refused by StubServer. It also checks that the dialog
 * still closes after the screen is recreated. openAirMesh reaches the screen through the category
 * page, and each test starts from it. requestSample drives the sample dialog and returns the toast
 * that answered it.
 */
package jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static testsupport.Steps.*;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import kr.calnenix.youyoungmaterial2.R;
import kr.calnenix.youyoungmaterial2.menu.category.CategoryDetailActivity;
import kr.calnenix.youyoungmaterial2.menu.material.ImgEnlargeActivity;
import kr.calnenix.youyoungmaterial2.menu.material.MaterialDetailActivity;
import stubserver.StubServer;
import testsupport.AppTestCase;

/** The material detail screen, reached from a category (RUNNING: AIR MESH 3D first). */
public class MaterialDetailTest extends AppTestCase {
    /**
     * This tag both finds the sample dialog fragment and checks that it is gone.
     */
    private static final String SAMPLE = "TAG_MATERIAL_REQUEST_SAMPLE";

    private static MaterialDetailActivity openAirMesh() {
        CategoryDetailActivity category = CategoryPageTest.openFirstCategory(new ArrayList<>());
        tap(CategoryPageTest.subMaterial(category, 0, 0));
        MaterialDetailActivity detail = follow(category, MaterialDetailActivity.class);
        // The test waits for the name view to read AIR MESH 3D before returning, so callers never
        // see an unfilled screen.
        waitUntil(() -> text(detail.getWindow().getDecorView(), R.id.material_detail_text_name).equals("AIR MESH 3D"));
        return detail;
    }

    private static String requestSample(MaterialDetailActivity detail, String message) {
        // Clearing the toasts makes the latest toast null until this request answers, so the wait
        // below cannot pick up an older one.
        ShadowToast.reset();
        tap(detail.findViewById(R.id.material_detail_btn_create_log));
        View dialog = dialog(detail, SAMPLE).getView();
        // The dialog must show the sample-request prompt before the message is typed.
        assertEquals(detail.getString(R.string.dialog_label_sample_request_message), text(dialog, R.id.content_tv));
        ((EditText) dialog.findViewById(R.id.input_et)).setText(message);
        tap(dialog.findViewById(R.id.confirm_btn));
        waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void everyFieldIsShown() {
        View screen = openAirMesh().getWindow().getDecorView();
        // The ids are listed in the order of the expected values below; text10 comes before
        // text09, and both lists must keep the same order.
        int[] ids = {R.id.material_detail_text01, R.id.material_detail_text_us_yd, R.id.material_detail_text_us_sqyd,
                R.id.material_detail_text04, R.id.material_detail_text05, R.id.material_detail_text06,
                R.id.material_detail_text07, R.id.material_detail_text08, R.id.material_detail_text10,
                R.id.material_detail_text09, R.id.material_detail_text11, R.id.material_detail_text12,
                R.id.material_detail_text13, R.id.material_detail_text14, R.id.material_detail_text15,
                R.id.material_detail_text16, R.id.material_detail_text17, R.id.material_detail_text18,
                R.id.material_detail_text20};
        List<String> shown = new ArrayList<>();
        // text reads each view's displayed string in turn, in the order of ids.
        for (int id : ids) shown.add(text(screen, id));
        // Usage, look and function lose their last comma but keep its space.
        assertEquals(Arrays.asList("MAT-101", "6.50", "4.20", "POLYESTER 100%", "28G", "MESH", "320", "54",
                "UPPER, TONGUE ", "3D EFFECT(HD), MELANGE EFFECT ", "BREATHABILITY, LIGHT-WEIGHT ",
                "7 DAYS", "30 DAYS", "YES", "12.5", "11.0", "65", "58", "25000"), shown);
    }

    @Test
    public void enlargeOpensTheImageViewerWithTheMaterialsImages() {
        MaterialDetailActivity detail = openAirMesh();
        tap(detail.findViewById(R.id.material_detail_btn_enlarge));
        Intent viewer = started(detail, ImgEnlargeActivity.class);
        // Both images of material 101 are passed in order, and the viewer opens at position 0.
        assertEquals(Arrays.asList("material/101_front.jpg", "material/101_back.jpg"), viewer.getStringArrayListExtra("images"));
        assertEquals(0, viewer.getIntExtra("position", -1));
    }

    @Test
    public void theSampleRequestSendsTheTypedMessageWithTheMaterial() {
        MaterialDetailActivity detail = openAirMesh();
        assertEquals(detail.getString(R.string.dialog_msg_send_success), requestSample(detail, "10 yards in black"));
        // The first request StubServer recorded must carry the section, the material name, the
        // typed comment, the material's wr_id and the user id.
        JsonObject sent = StubServer.sampleRequests().get(0);
        assertEquals("MATERIAL", sent.get("menu1").getAsString());
        assertEquals("AIR MESH 3D", sent.get("menu2").getAsString());
        assertEquals("10 yards in black", sent.get("comment").getAsString());
        assertEquals(101, sent.get("wr_id").getAsInt());
        assertEquals("tester", sent.get("user").getAsString());
    }

    @Test
    public void aRefusedSampleRequestShowsTheErrorToast() {
        MaterialDetailActivity detail = openAirMesh();
        // After the reset, the request is refused: the error toast shows and StubServer records
        // nothing.
        StubServer.reset(); // the session ends: the server no longer knows the token
        assertEquals(detail.getString(R.string.dialog_msg_send_error), requestSample(detail, "again"));
        assertTrue(StubServer.sampleRequests().isEmpty());
    }

    @Test
    public void theSampleDialogStillClosesAfterTheScreenIsRecreated() {
        // The test builds its own controller from the detail screen's intent so that it can
        // recreate the activity.
        ActivityController<MaterialDetailActivity> screen =
                Robolectric.buildActivity(MaterialDetailActivity.class, openAirMesh().getIntent()).setup();
        tap(screen.get().findViewById(R.id.material_detail_btn_create_log));
        MaterialDetailActivity again = screen.recreate().get(); // the dialog comes back without its listener
        // Confirm is tapped on the dialog restored by recreation, and the dialog must still be
        // removed.
        tap(dialog(again, SAMPLE).getView().findViewById(R.id.confirm_btn));
        assertNull(again.getSupportFragmentManager().findFragmentByTag(SAMPLE));
    }
}
