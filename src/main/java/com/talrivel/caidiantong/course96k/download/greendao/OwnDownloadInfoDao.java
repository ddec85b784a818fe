/*
 * Maps OwnDownloadInfo objects to rows of the OWN_DOWNLOAD_INFO SQLite table for greenDAO. The
 * column order is fixed in one place and repeated in four: the Properties ordinals, the CREATE
 * TABLE statement, the 1-based bind indexes in both bindValues methods, and the offsets in
 * readEntity. Changing one without the others shifts data into the wrong fields. greenDAO calls
 * these methods itself on insert, update and query, and writes the generated row id back into the
 * entity after an insert.
 */
package com.talrivel.caidiantong.course96k.download.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.talrivel.caidiantong.course96k.download.entity.OwnDownloadInfo;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class OwnDownloadInfoDao extends AbstractDao<OwnDownloadInfo, Long> {

    public static final String TABLENAME = "OWN_DOWNLOAD_INFO";

    /**
     * Each Property's ordinal is its column position. Index 0, the id, is the primary key and maps
     * to "_id".
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property DownloadId = new Property(1, String.class, "downloadId", false, "DOWNLOAD_ID");
        public final static Property Url = new Property(2, String.class, "url", false, "URL");
        public final static Property Video = new Property(3, boolean.class, "video", false, "VIDEO");
        public final static Property Status = new Property(4, int.class, "status", false, "STATUS");
        public final static Property CourseId = new Property(5, String.class, "courseId", false, "COURSE_ID");
        public final static Property CourseName = new Property(6, String.class, "courseName", false, "COURSE_NAME");
        public final static Property CatalogName = new Property(7, String.class, "catalogName", false, "CATALOG_NAME");
        public final static Property CourseIndex = new Property(8, int.class, "courseIndex", false, "COURSE_INDEX");
    }

    public OwnDownloadInfoDao(DaoConfig config) {
        super(config);
    }

    public OwnDownloadInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * DOWNLOAD_ID is UNIQUE, so inserting a second record with the same download id fails; the
     * service checks for an existing record before it inserts. Columns for primitive fields are
     * NOT NULL, and columns for String and Long fields may be null.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"OWN_DOWNLOAD_INFO\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," +
                "\"DOWNLOAD_ID\" TEXT UNIQUE ," +
                "\"URL\" TEXT," +
                "\"VIDEO\" INTEGER NOT NULL ," +
                "\"STATUS\" INTEGER NOT NULL ," +
                "\"COURSE_ID\" TEXT," +
                "\"COURSE_NAME\" TEXT," +
                "\"CATALOG_NAME\" TEXT," +
                "\"COURSE_INDEX\" INTEGER NOT NULL );");
    }

    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"OWN_DOWNLOAD_INFO\"");
    }

    /**
     * clearBindings comes first because greenDAO reuses the statement. Without it a null field
     * would keep the previous entity's value instead of being written as SQL NULL. A null id
     * leaves index 1 unbound, so SQLite assigns the next AUTOINCREMENT row id. The boolean is
     * stored as 1 or 0.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, OwnDownloadInfo entity) {
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String downloadId = entity.getDownloadId();
        if (downloadId != null) {
            stmt.bindString(2, downloadId);
        }
        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(3, url);
        }
        stmt.bindLong(4, entity.isVideo() ? 1L : 0L);
        stmt.bindLong(5, entity.getStatus());
        String courseId = entity.getCourseId();
        if (courseId != null) {
            stmt.bindString(6, courseId);
        }
        String courseName = entity.getCourseName();
        if (courseName != null) {
            stmt.bindString(7, courseName);
        }
        String catalogName = entity.getCatalogName();
        if (catalogName != null) {
            stmt.bindString(8, catalogName);
        }
        stmt.bindLong(9, entity.getCourseIndex());
    }

    /**
     * Binds the same values in the same order as the overload above, for a raw SQLiteStatement;
     * both overloads have to change together.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, OwnDownloadInfo entity) {
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String downloadId = entity.getDownloadId();
        if (downloadId != null) {
            stmt.bindString(2, downloadId);
        }
        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(3, url);
        }
        stmt.bindLong(4, entity.isVideo() ? 1L : 0L);
        stmt.bindLong(5, entity.getStatus());
        String courseId = entity.getCourseId();
        if (courseId != null) {
            stmt.bindString(6, courseId);
        }
        String courseName = entity.getCourseName();
        if (courseName != null) {
            stmt.bindString(7, courseName);
        }
        String catalogName = entity.getCatalogName();
        if (catalogName != null) {
            stmt.bindString(8, catalogName);
        }
        stmt.bindLong(9, entity.getCourseIndex());
    }

    /**
     * The key sits at offset, the first column of the entity in the cursor. A NULL column gives a
     * null key.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset) ? null : cursor.getLong(offset);
    }

    @Override
    public OwnDownloadInfo readEntity(Cursor cursor, int offset) {
        OwnDownloadInfo entity = new OwnDownloadInfo();
        readEntity(cursor, entity, offset);
        return entity;
    }

    /**
     * Reads columns relative to offset, so the entity can start at any column of a joined cursor.
     * For example, offset 0 reads the id from column 0 and the course index from column 8. The
     * video flag counts as true for any non-zero stored value.
     */
    @Override
    public void readEntity(Cursor cursor, OwnDownloadInfo entity, int offset) {
        entity.setId(cursor.isNull(offset) ? null : cursor.getLong(offset));
        entity.setDownloadId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setUrl(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setVideo(cursor.getShort(offset + 3) != 0);
        entity.setStatus(cursor.getInt(offset + 4));
        entity.setCourseId(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setCourseName(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setCatalogName(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setCourseIndex(cursor.getInt(offset + 8));
    }

    /**
     * rowId is the row id SQLite generated on insert. Storing it in the entity lets later update
     * or delete calls find the row.
     */
    @Override
    protected final Long updateKeyAfterInsert(OwnDownloadInfo entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(OwnDownloadInfo entity) {
        return entity != null ? entity.getId() : null;
    }

    /**
     * Unlike getKey, this does not accept a null entity.
     */
    @Override
    public boolean hasKey(OwnDownloadInfo entity) {
        return entity.getId() != null;
    }

    /**
     * Returning true allows update() calls, which the download service uses to change a record's
     * status.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
