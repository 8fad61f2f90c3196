/*
 * Stand-in for QMUI's arch module (not served): the activity base the app's screens extend.
 * Only what the app uses: an AppCompatActivity.
 */
package com.qmuiteam.qmui.arch;

import androidx.appcompat.app.AppCompatActivity;

public abstract class QMUIActivity extends AppCompatActivity {
}
