/*
 * Provides one shared ORMLite SQLite helper for the app. getInstance builds it lazily, and
 * onCreate creates the RunHistoryBean table on a fresh database. onUpgrade drops that table and
 * rebuilds it, so stored run history is discarded whenever the version rises.
 */
package cn.calrania.luoyangsports.storage;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import cn.calrania.luoyangsports.Bean.RunHistoryBean;

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;

import java.sql.SQLException;

/**
 * 数据数据库连接初始化
 */
public class DatabaseHelper extends OrmLiteSqliteOpenHelper {
    /**
     * The constructor never passes this name; the file actually opened is "marketluoyang.db".
     */
    private static final String DATABASE_NAME = "yundongluoyang.db";
    /**
     * Raising this makes ORMLite call onUpgrade on databases created with a lower version.
     */
    private static final int DATABASE_VERSION = 1;
    private final String TAG = "MyDBHelper";
    public static DatabaseHelper instance = null;

    private DatabaseHelper(Context paramContext, String paramString) {
        super(paramContext, "market" + paramString + ".db", null, DATABASE_VERSION);
    }

    /**
     * The first caller's Context is kept for the life of the instance, and later calls ignore
     * their argument. The second null check inside the lock stops two threads that both saw null
     * from building two helpers.
     */
    public static DatabaseHelper getInstance(Context paramContext) {
        if (null == instance) {
            synchronized (DatabaseHelper.class) {
                if (null == instance) {
                    instance = new DatabaseHelper(paramContext, "luoyang");
                }
            }
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase paramSQLiteDatabase, ConnectionSource paramConnectionSource) {
        try {
            // A failure is only logged, so the database still opens, but without this table.
            TableUtils.createTable(paramConnectionSource, RunHistoryBean.class);
        } catch (SQLException localSQLException) {
            Log.e("MyDBHelper", "Unable to create datbases", localSQLException);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase paramSQLiteDatabase, ConnectionSource paramConnectionSource, int oldVersion, int newVersion) {
        try {
            // The true flag ignores errors when the table is absent, so the drop still succeeds on
            // a database whose create had failed.
            TableUtils.dropTable(paramConnectionSource, RunHistoryBean.class, true);
            onCreate(paramSQLiteDatabase, paramConnectionSource);
        } catch (SQLException localSQLException) {
            Log.e("MyDBHelper", "Unable to drop datbases", localSQLException);
        }
    }
}
