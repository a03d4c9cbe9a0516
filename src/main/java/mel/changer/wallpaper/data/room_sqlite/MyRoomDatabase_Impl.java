/*
 * Builds the concrete Room database for the wallpaper data: it lazily creates one instance of each
 * DAO implementation, declares sixteen tables (two of them FTS4 search indexes), and checks an
 * existing file against that schema. Room first calls createOpenHelper, whose delegate creates the
 * tables on a new file, drops and restores the FTS sync triggers around migrations, and validates
 * the tables. onOpen then records the connection and starts the tracker built by
 * createInvalidationTracker. The tracker list, the CREATE statements, the DROP statements and the
 * validation blocks each keep their own copy of the table names, so a table added or renamed must
 * be changed in all four. The DAO getters share the database object's monitor, and
 * getRequiredTypeConverters tells Room which converters each DAO implementation needs.
 */
package mel.changer.wallpaper.data.room_sqlite;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.FtsTableInfo;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import dao.AutoWallpaperDao;
import dao.ChildDataImageDao;
import dao.ChildDataImageDaoImpl;
import dao.ChildOneDaoImpl;
import dao.ChildOneTagDao;
import dao.ChildOneTagDaoImpl;
import dao.ChildSearchDao;
import dao.ChildSearchDaoImpl;
import dao.HomeFunctionDao;
import dao.HomeFunctionDaoImpl;
import dao.ImageAutoDao;
import dao.ImageAutoDaoImpl;
import dao.ParentOneDetailDao;
import dao.ParentOneDetailDaoImpl;
import dao.TagNormalDao;
import dao.TagNormalDaoImpl;
import dao.TagSearchDao;
import dao.TagSearchDaoImpl;
import dao.TagSpecialDao;
import dao.TagSpecialDaoImpl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class MyRoomDatabase_Impl extends MyRoomDatabase {
  // Each DAO field is volatile, so a thread that reads it outside the lock sees a fully built
  // implementation once another thread has stored it. Null means that DAO has not yet been asked
  // for on this database instance.
  private volatile TagNormalDao _tagNormalDao;

  private volatile TagSpecialDao _tagSpecialDao;

  // Holds the AutoWallpaperDao that getWallpaperDao fills with a ChildOneDaoImpl.
  // getRequiredTypeConverters keys that same implementation under AutoWallpaperDao.class, so the
  // field, the getter and that map entry must change together.
  private volatile AutoWallpaperDao _childOneDao;

  private volatile ChildOneTagDao _childOneTagDao;

  private volatile ChildDataImageDao _childDataImageDao;

  private volatile ChildSearchDao _childSearchDao;

  private volatile TagSearchDao _tagSearchDao;

  private volatile ParentOneDetailDao _parentOneDetailDao;

  private volatile HomeFunctionDao _homeFunctionDao;

  private volatile ImageAutoDao _imageAutoDao;

  // Returns the single TagNormalDaoImpl for this database, built on the first call by
  // double-checked locking. The unlocked read serves every call after the first, and the lock is
  // taken only while the field is still null. If two threads call at once, both may see null; one
  // enters the block and builds the DAO, and the other finds it set on the re-check and returns
  // the same object.
  @Override
  public TagNormalDao getTagNormalDao() {
    if (_tagNormalDao != null) {
      return _tagNormalDao;
    } else {
      synchronized(this) {
        // The field is checked again under the lock because another thread may have built the DAO
        // between the unlocked read and taking the monitor. Without this check, a second instance
        // would overwrite the first, and callers could hold different objects.
        if(_tagNormalDao == null) {
          // Passing this ties the implementation to this database instance, so each database
          // object gets its own DAO set.
          _tagNormalDao = new TagNormalDaoImpl(this);
        }
        // Returning inside the block reads the field while still holding the lock, so the caller
        // gets the instance this thread either built or found already set.
        return _tagNormalDao;
      }
    }
  }

  // Follows the same lazy, locked scheme to produce a TagSpecialDaoImpl. Every getter locks on
  // this, so a slow first-time constructor in one getter also delays first-time calls to the
  // others and any other code that synchronizes on the database object.
  @Override
  public TagSpecialDao getTagSpecialDao() {
    if (_tagSpecialDao != null) {
      return _tagSpecialDao;
    } else {
      synchronized(this) {
        if(_tagSpecialDao == null) {
          _tagSpecialDao = new TagSpecialDaoImpl(this);
        }
        return _tagSpecialDao;
      }
    }
  }

  // Returns the AutoWallpaperDao interface backed by ChildOneDaoImpl and cached in the field
  // _childOneDao. The getter, the interface and the implementation all have different names, so
  // trace callers by type rather than by name.
  @Override
  public AutoWallpaperDao getWallpaperDao() {
    if (_childOneDao != null) {
      return _childOneDao;
    } else {
      synchronized(this) {
        if(_childOneDao == null) {
          _childOneDao = new ChildOneDaoImpl(this);
        }
        return _childOneDao;
      }
    }
  }

  // Builds the ChildOneTagDaoImpl at most once per database object. Once the volatile field is
  // non-null, later calls skip the lock.
  @Override
  public ChildOneTagDao getChildOneTagDao() {
    if (_childOneTagDao != null) {
      return _childOneTagDao;
    } else {
      synchronized(this) {
        if(_childOneTagDao == null) {
          _childOneTagDao = new ChildOneTagDaoImpl(this);
        }
        return _childOneTagDao;
      }
    }
  }

  // Creates the ChildDataImageDaoImpl under the database monitor on the first request. The null
  // check outside the lock keeps repeated calls free of synchronization.
  @Override
  public ChildDataImageDao getChildDataImageDao() {
    if (_childDataImageDao != null) {
      return _childDataImageDao;
    } else {
      synchronized(this) {
        if(_childDataImageDao == null) {
          _childDataImageDao = new ChildDataImageDaoImpl(this);
        }
        return _childDataImageDao;
      }
    }
  }

  // Caches a ChildSearchDaoImpl in the same way. Swapping the implementation class here also means
  // updating its entry in getRequiredTypeConverters, which names the same class.
  @Override
  public ChildSearchDao getChildSearchDao() {
    if (_childSearchDao != null) {
      return _childSearchDao;
    } else {
      synchronized(this) {
        if(_childSearchDao == null) {
          _childSearchDao = new ChildSearchDaoImpl(this);
        }
        return _childSearchDao;
      }
    }
  }

  // Lazily builds the TagSearchDaoImpl. The re-check inside the block makes concurrent first calls
  // share one instance.
  @Override
  public TagSearchDao getTagSearchDao() {
    if (_tagSearchDao != null) {
      return _tagSearchDao;
    } else {
      synchronized(this) {
        if(_tagSearchDao == null) {
          _tagSearchDao = new TagSearchDaoImpl(this);
        }
        return _tagSearchDao;
      }
    }
  }

  // Produces the single ParentOneDetailDaoImpl for this database, created only when the field is
  // still null after taking the lock.
  @Override
  public ParentOneDetailDao getParentOneDetailDao() {
    if (_parentOneDetailDao != null) {
      return _parentOneDetailDao;
    } else {
      synchronized(this) {
        if(_parentOneDetailDao == null) {
          _parentOneDetailDao = new ParentOneDetailDaoImpl(this);
        }
        return _parentOneDetailDao;
      }
    }
  }

  // Lazily creates the HomeFunctionDaoImpl. Like the other getters, it returns the cached object
  // without locking once it exists.
  @Override
  public HomeFunctionDao getHomeFunctionDao() {
    if (_homeFunctionDao != null) {
      return _homeFunctionDao;
    } else {
      synchronized(this) {
        if(_homeFunctionDao == null) {
          _homeFunctionDao = new HomeFunctionDaoImpl(this);
        }
        return _homeFunctionDao;
      }
    }
  }

  // Builds the ImageAutoDaoImpl on first use and caches it. This getter pairs with the
  // ImageAutoDao entry in getRequiredTypeConverters.
  @Override
  public ImageAutoDao getImageAutoDao() {
    if (_imageAutoDao != null) {
      return _imageAutoDao;
    } else {
      synchronized(this) {
        if(_imageAutoDao == null) {
          _imageAutoDao = new ImageAutoDaoImpl(this);
        }
        return _imageAutoDao;
      }
    }
  }

  // Builds the tracker Room uses to tell observers which tables a write touched. Each FTS table is
  // mapped to its content table, so an observer of Fts4_Search_Tag_Normal_Model is in effect
  // watching Table_Search_Tag_Normal_Model. That matters because the index changes only when
  // inserts, updates and deletes on the content table fire the sync triggers.
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(2);
    _shadowTablesMap.put("Fts4_Search_Tag_Normal_Model", "Table_Search_Tag_Normal_Model");
    _shadowTablesMap.put("Fts4_Search_Tag_Special_Model", "Table_Search_Tag_Special_Model");
    // No views are declared, so the view-to-table map is empty and no observer name resolves
    // through a view.
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Names the sixteen tracked tables, matching the sixteen tables createAllTables makes. Room
    // rejects an observer that names a table missing from this list, so a new entity table must
    // also be added here.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "table_TAGNORMAL_ALL_V1_Model","table_TAGSPECAL_ALL_V1_Model","ChildOne_TAGSPECIAL_V1_Model","ChildOne_TAGNORMAL_V1_Model","ChildOne_3_Model","table_ParentOne_TAGNORMAL_Detail_With_IMAGE_ALL_V1_Model","table_ParentOne_TAGSPECIAL_Detail_With_IMAGE_ALL_V1_Model","table_ParentOne_HOME_FUNCTION_V1_Model","Table_Child_Data_Image_V1_Model","Table_Search_All_With_Hashcode_V1_Model","Table_Search_Tag_Normal_Model","Table_Search_Tag_Special_Model","Fts4_Search_Tag_Normal_Model","Fts4_Search_Tag_Special_Model","table_ParentOne_IMAGE_All_Child_V1_Model","tableImageAutoModel");
  }

  // Wraps Room's open logic in a SupportSQLiteOpenHelper. The anonymous delegate supplies the
  // schema steps, RoomOpenHelper decides when to run them from the stored version and identity
  // hash, and the configuration's factory builds the real helper around that callback.
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Schema version 1, validated against the identity hash and the legacy hash below
    final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      // Creates every table, trigger and the master table with IF NOT EXISTS, so a file that
      // already holds some of them keeps those and gains the rest. Each entity uses a composite
      // PRIMARY KEY, and the column order inside PRIMARY KEY(...) sets the key positions
      // onValidateSchema expects. For example, this first table lists total_page first, so
      // validation expects total_page at position 1 and hc_lt_page at position 6.
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Because total_img and total_page are part of the key, two rows with the same id_nortag
        // but different totals are distinct keys rather than a conflict. lt_page is the only
        // nullable column, and it sits outside the key.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `table_TAGNORMAL_ALL_V1_Model` (`hc_lt_page` TEXT NOT NULL, `id_nortag` TEXT NOT NULL, `thumb` TEXT NOT NULL, `lt_page` TEXT, `name_cl_nortag` TEXT NOT NULL, `total_img` INTEGER NOT NULL, `total_page` INTEGER NOT NULL, PRIMARY KEY(`total_page`, `total_img`, `name_cl_nortag`, `thumb`, `id_nortag`, `hc_lt_page`))");
        // Mirrors the table above with sptag columns and the same six-column key order, so its
        // validation block uses the same positions 1 to 6.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `table_TAGSPECAL_ALL_V1_Model` (`hc_lt_page` TEXT NOT NULL, `id_sptag` TEXT NOT NULL, `thumb` TEXT NOT NULL, `lt_page` TEXT, `name_cl_sptag` TEXT NOT NULL, `total_img` INTEGER NOT NULL, `total_page` INTEGER NOT NULL, PRIMARY KEY(`total_page`, `total_img`, `name_cl_sptag`, `thumb`, `id_sptag`, `hc_lt_page`))");
        // Keyed by id_sptag and name_cl_sptag only. A second row with the same pair but a
        // different key_sptag or total therefore collides with the first instead of adding a row.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ChildOne_TAGSPECIAL_V1_Model` (`id_sptag` TEXT NOT NULL, `key_sptag` TEXT NOT NULL, `name_cl_sptag` TEXT NOT NULL, `total` INTEGER NOT NULL, PRIMARY KEY(`id_sptag`, `name_cl_sptag`))");
        // Three NOT NULL columns, two of them keyed. total_img can change without creating a new
        // key.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ChildOne_TAGNORMAL_V1_Model` (`id_nortag` TEXT NOT NULL, `name_cl_nortag` TEXT NOT NULL, `total_img` INTEGER NOT NULL, PRIMARY KEY(`id_nortag`, `name_cl_nortag`))");
        // Every column is part of the four-part key, so any difference in eChild_One or total_img
        // makes a separate row.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ChildOne_3_Model` (`eChild_One` INTEGER NOT NULL, `id_child` TEXT NOT NULL, `name_child` TEXT NOT NULL, `total_img` INTEGER NOT NULL, PRIMARY KEY(`id_child`, `name_child`, `eChild_One`, `total_img`))");
        // An eight-column key that also spans the three NOT NULL hc_lt_ columns. The nullable lt_
        // columns beside them are the only ones that can hold null.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `table_ParentOne_TAGNORMAL_Detail_With_IMAGE_ALL_V1_Model` (`hc_lt_data_img` TEXT NOT NULL, `hc_lt_nortag` TEXT NOT NULL, `hc_lt_sptag` TEXT NOT NULL, `id_nortag` TEXT NOT NULL, `index_page` INTEGER NOT NULL, `lt_data_img` TEXT, `lt_nortag` TEXT, `lt_sptag` TEXT, `name_nortag` TEXT NOT NULL, `total_img` INTEGER NOT NULL, `total_page` INTEGER NOT NULL, PRIMARY KEY(`id_nortag`, `index_page`, `name_nortag`, `total_img`, `total_page`, `hc_lt_data_img`, `hc_lt_nortag`, `hc_lt_sptag`))");
        // Same shape as the normal-tag detail table, with id_sptag and name_sptag in place of the
        // nortag columns, at the same key positions.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `table_ParentOne_TAGSPECIAL_Detail_With_IMAGE_ALL_V1_Model` (`hc_lt_data_img` TEXT NOT NULL, `hc_lt_nortag` TEXT NOT NULL, `hc_lt_sptag` TEXT NOT NULL, `id_sptag` TEXT NOT NULL, `index_page` INTEGER NOT NULL, `lt_data_img` TEXT, `lt_nortag` TEXT, `lt_sptag` TEXT, `name_sptag` TEXT NOT NULL, `total_img` INTEGER NOT NULL, `total_page` INTEGER NOT NULL, PRIMARY KEY(`id_sptag`, `index_page`, `name_sptag`, `total_img`, `total_page`, `hc_lt_data_img`, `hc_lt_nortag`, `hc_lt_sptag`))");
        // Keyed by five columns. hc_lt_page, name_parent and total_img must be non-null but do not
        // take part in telling rows apart.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `table_ParentOne_HOME_FUNCTION_V1_Model` (`hc_lt_data_img` TEXT NOT NULL, `hc_lt_nortag` TEXT NOT NULL, `hc_lt_page` TEXT NOT NULL, `hc_lt_sptag` TEXT NOT NULL, `lt_data_img` TEXT, `lt_nortag` TEXT, `lt_page` TEXT, `lt_sptag` TEXT, `name_cl_hm` TEXT NOT NULL, `name_parent` TEXT NOT NULL, `thumb` TEXT NOT NULL, `total_img` INTEGER NOT NULL, PRIMARY KEY(`hc_lt_data_img`, `hc_lt_nortag`, `hc_lt_sptag`, `name_cl_hm`, `thumb`))");
        // open_img_from_view is an INTEGER and part of the six-column key, so the same image with
        // a different value there is stored as a separate row.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Table_Child_Data_Image_V1_Model` (`hc_lt_id_nortag` TEXT NOT NULL, `hc_lt_id_sptag` TEXT NOT NULL, `id_img` TEXT NOT NULL, `link_img` TEXT NOT NULL, `thumb` TEXT NOT NULL, `list_id_nortag` TEXT, `lt_id_sptag` TEXT, `open_img_from_view` INTEGER NOT NULL, PRIMARY KEY(`hc_lt_id_nortag`, `hc_lt_id_sptag`, `id_img`, `link_img`, `thumb`, `open_img_from_view`))");
        // Both columns together form the key, so this table holds one row per distinct pair.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Table_Search_All_With_Hashcode_V1_Model` (`hc_lt_nortag` TEXT NOT NULL, `hc_lt_sptag` TEXT NOT NULL, PRIMARY KEY(`hc_lt_nortag`, `hc_lt_sptag`))");
        // A single INTEGER column declared as PRIMARY KEY becomes an alias for SQLite's rowid. The
        // sync triggers copy rowid into docid, so each row is indexed under its
        // id_nortag_for_search value; a row with id_nortag_for_search 7 gets docid 7.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Table_Search_Tag_Normal_Model` (`hc_lt_page` TEXT NOT NULL, `id_nortag` TEXT NOT NULL, `id_nortag_for_search` INTEGER NOT NULL, `thumb` TEXT NOT NULL, `lt_page` TEXT, `name_nortag` TEXT NOT NULL, `total_img` INTEGER NOT NULL, `total_page` INTEGER NOT NULL, PRIMARY KEY(`id_nortag_for_search`))");
        // Same rowid-alias key as the normal search table, here on id_sptag_for_search, which the
        // special-tag triggers use as docid.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Table_Search_Tag_Special_Model` (`hc_lt_page` TEXT NOT NULL, `id_sptag` TEXT NOT NULL, `id_sptag_for_search` INTEGER NOT NULL, `thumb` TEXT NOT NULL, `lt_page` TEXT, `name_sptag` TEXT NOT NULL, `total_img` INTEGER NOT NULL, `total_page` INTEGER NOT NULL, PRIMARY KEY(`id_sptag_for_search`))");
        // content= makes this an external-content FTS4 table: it stores only the full-text index
        // of name_nortag and reads the text itself from Table_Search_Tag_Normal_Model. It stays
        // current only through the four triggers that follow.
        _db.execSQL("CREATE VIRTUAL TABLE IF NOT EXISTS `Fts4_Search_Tag_Normal_Model` USING FTS4(`name_nortag` TEXT, content=`Table_Search_Tag_Normal_Model`)");
        // Removes the old index entry before the content row changes. SQLite needs the old values
        // still in the content table to remove an external-content entry, so this trigger must run
        // BEFORE the update, not after.
        _db.execSQL("CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_Fts4_Search_Tag_Normal_Model_BEFORE_UPDATE BEFORE UPDATE ON `Table_Search_Tag_Normal_Model` BEGIN DELETE FROM `Fts4_Search_Tag_Normal_Model` WHERE `docid`=OLD.`rowid`; END");
        // Removes the index entry before a content row is deleted, for the same reason as the
        // update trigger: after the delete, the old text could no longer be read.
        _db.execSQL("CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_Fts4_Search_Tag_Normal_Model_BEFORE_DELETE BEFORE DELETE ON `Table_Search_Tag_Normal_Model` BEGIN DELETE FROM `Fts4_Search_Tag_Normal_Model` WHERE `docid`=OLD.`rowid`; END");
        // Once the row is updated, the new name is indexed under the same rowid. Together with the
        // BEFORE UPDATE trigger, this forms the delete-then-insert pair an update needs.
        _db.execSQL("CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_Fts4_Search_Tag_Normal_Model_AFTER_UPDATE AFTER UPDATE ON `Table_Search_Tag_Normal_Model` BEGIN INSERT INTO `Fts4_Search_Tag_Normal_Model`(`docid`, `name_nortag`) VALUES (NEW.`rowid`, NEW.`name_nortag`); END");
        // Indexes each newly inserted name under its rowid. Rows inserted before this trigger
        // existed are not indexed by it.
        _db.execSQL("CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_Fts4_Search_Tag_Normal_Model_AFTER_INSERT AFTER INSERT ON `Table_Search_Tag_Normal_Model` BEGIN INSERT INTO `Fts4_Search_Tag_Normal_Model`(`docid`, `name_nortag`) VALUES (NEW.`rowid`, NEW.`name_nortag`); END");
        // The special-tag index follows the same external-content scheme over name_sptag, reading
        // from Table_Search_Tag_Special_Model.
        _db.execSQL("CREATE VIRTUAL TABLE IF NOT EXISTS `Fts4_Search_Tag_Special_Model` USING FTS4(`name_sptag` TEXT, content=`Table_Search_Tag_Special_Model`)");
        // Before an update, drops the special-tag index entry while the old name_sptag can still
        // be read from the content table.
        _db.execSQL("CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_Fts4_Search_Tag_Special_Model_BEFORE_UPDATE BEFORE UPDATE ON `Table_Search_Tag_Special_Model` BEGIN DELETE FROM `Fts4_Search_Tag_Special_Model` WHERE `docid`=OLD.`rowid`; END");
        // Before a delete, removes the entry for the row about to be deleted, keyed by its rowid.
        _db.execSQL("CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_Fts4_Search_Tag_Special_Model_BEFORE_DELETE BEFORE DELETE ON `Table_Search_Tag_Special_Model` BEGIN DELETE FROM `Fts4_Search_Tag_Special_Model` WHERE `docid`=OLD.`rowid`; END");
        // After an update, re-indexes the new name_sptag under the unchanged rowid.
        _db.execSQL("CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_Fts4_Search_Tag_Special_Model_AFTER_UPDATE AFTER UPDATE ON `Table_Search_Tag_Special_Model` BEGIN INSERT INTO `Fts4_Search_Tag_Special_Model`(`docid`, `name_sptag`) VALUES (NEW.`rowid`, NEW.`name_sptag`); END");
        // Adds each inserted special-tag name to the index. All eight trigger names share the
        // room_fts_content_sync_ prefix that onPreMigrate relies on.
        _db.execSQL("CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_Fts4_Search_Tag_Special_Model_AFTER_INSERT AFTER INSERT ON `Table_Search_Tag_Special_Model` BEGIN INSERT INTO `Fts4_Search_Tag_Special_Model`(`docid`, `name_sptag`) VALUES (NEW.`rowid`, NEW.`name_sptag`); END");
        // is_newest is the fourth key column. The same three hc_lt_ values therefore give one row
        // for each distinct is_newest value.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `table_ParentOne_IMAGE_All_Child_V1_Model` (`hc_lt_data_img` TEXT NOT NULL, `hc_lt_nortag` TEXT NOT NULL, `hc_lt_sptag` TEXT NOT NULL, `is_newest` INTEGER NOT NULL, `lt_data_img` TEXT, `lt_nortag` TEXT, `lt_sptag` TEXT, PRIMARY KEY(`hc_lt_data_img`, `hc_lt_nortag`, `hc_lt_sptag`, `is_newest`))");
        // Keyed by file name plus folder, so the same file name in two folders gives two rows. The
        // minimum height and width are outside the key.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tableImageAutoModel` (`minimum_height` INTEGER NOT NULL, `minimum_width` INTEGER NOT NULL, `name_folder` TEXT NOT NULL, `name_image_with_file_extension` TEXT NOT NULL, PRIMARY KEY(`name_image_with_file_extension`, `name_folder`))");
        // room_master_table holds the identity hash that RoomOpenHelper compares on later opens.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE overwrites any earlier row with this fixed id, leaving one hash for
        // that id. The literal must equal the identity hash passed to RoomOpenHelper below, or the
        // next open would find a stored hash that matches neither expected value.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'bc1342ac450a722eff81e1f202ab9e40')");
      }

      // Drops every entity table, including both FTS4 tables. SQLite removes a table's triggers
      // along with it, so the sync triggers need no statements of their own. room_master_table is
      // kept; on a destructive migration Room runs createAllTables next, which rewrites the hash.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `table_TAGNORMAL_ALL_V1_Model`");
        _db.execSQL("DROP TABLE IF EXISTS `table_TAGSPECAL_ALL_V1_Model`");
        _db.execSQL("DROP TABLE IF EXISTS `ChildOne_TAGSPECIAL_V1_Model`");
        _db.execSQL("DROP TABLE IF EXISTS `ChildOne_TAGNORMAL_V1_Model`");
        _db.execSQL("DROP TABLE IF EXISTS `ChildOne_3_Model`");
        _db.execSQL("DROP TABLE IF EXISTS `table_ParentOne_TAGNORMAL_Detail_With_IMAGE_ALL_V1_Model`");
        _db.execSQL("DROP TABLE IF EXISTS `table_ParentOne_TAGSPECIAL_Detail_With_IMAGE_ALL_V1_Model`");
        _db.execSQL("DROP TABLE IF EXISTS `table_ParentOne_HOME_FUNCTION_V1_Model`");
        _db.execSQL("DROP TABLE IF EXISTS `Table_Child_Data_Image_V1_Model`");
        _db.execSQL("DROP TABLE IF EXISTS `Table_Search_All_With_Hashcode_V1_Model`");
        _db.execSQL("DROP TABLE IF EXISTS `Table_Search_Tag_Normal_Model`");
        _db.execSQL("DROP TABLE IF EXISTS `Table_Search_Tag_Special_Model`");
        _db.execSQL("DROP TABLE IF EXISTS `Fts4_Search_Tag_Normal_Model`");
        _db.execSQL("DROP TABLE IF EXISTS `Fts4_Search_Tag_Special_Model`");
        _db.execSQL("DROP TABLE IF EXISTS `table_ParentOne_IMAGE_All_Child_V1_Model`");
        _db.execSQL("DROP TABLE IF EXISTS `tableImageAutoModel`");
        // Registered callbacks learn of the data loss only after every DROP has run. mCallbacks
        // may be null when no callbacks were added to the builder, hence the guard.
        if (mCallbacks != null) {
          int _size = mCallbacks.size();
          for (int _i = 0; _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      // Runs after createAllTables on a new file and forwards the event to each registered
      // callback, so they can write into tables that already exist.
      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          int _size = mCallbacks.size();
          for (int _i = 0; _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // Stores the open connection in mDatabase first, then starts invalidation tracking on it,
      // and only then notifies callbacks. This order means a callback that queries or writes
      // through the database already has change tracking in place.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        mDatabase = _db;
        // Sets up the tracker's bookkeeping on this connection. Before this call, writes would not
        // reach observers built from createInvalidationTracker.
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          int _size = mCallbacks.size();
          for (int _i = 0; _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Recreates the FTS content sync triggers after a migration
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
        // Runs the same eight trigger statements as createAllTables, using IF NOT EXISTS so that
        // triggers which survived the migration are left alone. Any change to a trigger must be
        // made in both places, or migrated files and newly created files would differ.
        _db.execSQL("CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_Fts4_Search_Tag_Normal_Model_BEFORE_UPDATE BEFORE UPDATE ON `Table_Search_Tag_Normal_Model` BEGIN DELETE FROM `Fts4_Search_Tag_Normal_Model` WHERE `docid`=OLD.`rowid`; END");
        _db.execSQL("CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_Fts4_Search_Tag_Normal_Model_BEFORE_DELETE BEFORE DELETE ON `Table_Search_Tag_Normal_Model` BEGIN DELETE FROM `Fts4_Search_Tag_Normal_Model` WHERE `docid`=OLD.`rowid`; END");
        _db.execSQL("CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_Fts4_Search_Tag_Normal_Model_AFTER_UPDATE AFTER UPDATE ON `Table_Search_Tag_Normal_Model` BEGIN INSERT INTO `Fts4_Search_Tag_Normal_Model`(`docid`, `name_nortag`) VALUES (NEW.`rowid`, NEW.`name_nortag`); END");
        _db.execSQL("CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_Fts4_Search_Tag_Normal_Model_AFTER_INSERT AFTER INSERT ON `Table_Search_Tag_Normal_Model` BEGIN INSERT INTO `Fts4_Search_Tag_Normal_Model`(`docid`, `name_nortag`) VALUES (NEW.`rowid`, NEW.`name_nortag`); END");
        _db.execSQL("CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_Fts4_Search_Tag_Special_Model_BEFORE_UPDATE BEFORE UPDATE ON `Table_Search_Tag_Special_Model` BEGIN DELETE FROM `Fts4_Search_Tag_Special_Model` WHERE `docid`=OLD.`rowid`; END");
        _db.execSQL("CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_Fts4_Search_Tag_Special_Model_BEFORE_DELETE BEFORE DELETE ON `Table_Search_Tag_Special_Model` BEGIN DELETE FROM `Fts4_Search_Tag_Special_Model` WHERE `docid`=OLD.`rowid`; END");
        _db.execSQL("CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_Fts4_Search_Tag_Special_Model_AFTER_UPDATE AFTER UPDATE ON `Table_Search_Tag_Special_Model` BEGIN INSERT INTO `Fts4_Search_Tag_Special_Model`(`docid`, `name_sptag`) VALUES (NEW.`rowid`, NEW.`name_sptag`); END");
        _db.execSQL("CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_Fts4_Search_Tag_Special_Model_AFTER_INSERT AFTER INSERT ON `Table_Search_Tag_Special_Model` BEGIN INSERT INTO `Fts4_Search_Tag_Special_Model`(`docid`, `name_sptag`) VALUES (NEW.`rowid`, NEW.`name_sptag`); END");
      }

      // Drops the FTS content sync triggers before a migration
      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // DBUtil.dropFtsSyncTriggers removes the triggers whose names start with
        // room_fts_content_sync_, which is why every trigger here carries that prefix. With them
        // gone, a migration can rewrite the content tables without updating the FTS index row by
        // row, and onPostMigrate restores them afterwards.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // Checks the tables one at a time: it builds the expected TableInfo from constant column
      // data and compares it with TableInfo.read, which reads the live table's columns, foreign
      // keys and indices from the file. The first mismatch returns an invalid result naming the
      // table, its entity class and both descriptions, and the remaining tables are not checked.
      // Only when all sixteen match does it return valid.
      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Column arguments are the name, the type affinity, the NOT NULL flag, the position in the
        // primary key (0 for columns outside it), the default value and the definition's origin.
        // Here the positions follow the PRIMARY KEY clause, running from total_page at 1 to
        // hc_lt_page at 6.
        final HashMap<String, TableInfo.Column> _columnsTagNormalAll = new HashMap<String, TableInfo.Column>(7);
        _columnsTagNormalAll.put("hc_lt_page", new TableInfo.Column("hc_lt_page", "TEXT", true, 6, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTagNormalAll.put("id_nortag", new TableInfo.Column("id_nortag", "TEXT", true, 5, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTagNormalAll.put("thumb", new TableInfo.Column("thumb", "TEXT", true, 4, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTagNormalAll.put("lt_page", new TableInfo.Column("lt_page", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTagNormalAll.put("name_cl_nortag", new TableInfo.Column("name_cl_nortag", "TEXT", true, 3, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTagNormalAll.put("total_img", new TableInfo.Column("total_img", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTagNormalAll.put("total_page", new TableInfo.Column("total_page", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        // Foreign keys and indices are compared as well. None are expected, so an index that
        // exists only in a migrated file makes this table fail validation.
        final HashSet<TableInfo.ForeignKey> _foreignKeysTagNormalAll = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTagNormalAll = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTagNormalAll = new TableInfo("table_TAGNORMAL_ALL_V1_Model", _columnsTagNormalAll, _foreignKeysTagNormalAll, _indicesTagNormalAll);
        final TableInfo _existingTagNormalAll = TableInfo.read(_db, "table_TAGNORMAL_ALL_V1_Model");
        // equals compares the whole column map, so a renamed, retyped, missing or extra column
        // fails here, as does a column moved into or out of the key.
        if (! _infoTagNormalAll.equals(_existingTagNormalAll)) {
          // The message names the table and its entity class, then prints the expected and the
          // found descriptions, so the differing column can be read off directly.
          return new RoomOpenHelper.ValidationResult(false, "table_TAGNORMAL_ALL_V1_Model(mel.changer.wallpaper.models.data.TAGNORMAL_ALL_V1_Model).\n"
                  + " Expected:\n" + _infoTagNormalAll + "\n"
                  + " Found:\n" + _existingTagNormalAll);
        }
        // Same column layout and positions as the normal-tag table, with id_sptag and
        // name_cl_sptag at positions 5 and 3.
        final HashMap<String, TableInfo.Column> _columnsTagSpecalAll = new HashMap<String, TableInfo.Column>(7);
        _columnsTagSpecalAll.put("hc_lt_page", new TableInfo.Column("hc_lt_page", "TEXT", true, 6, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTagSpecalAll.put("id_sptag", new TableInfo.Column("id_sptag", "TEXT", true, 5, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTagSpecalAll.put("thumb", new TableInfo.Column("thumb", "TEXT", true, 4, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTagSpecalAll.put("lt_page", new TableInfo.Column("lt_page", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTagSpecalAll.put("name_cl_sptag", new TableInfo.Column("name_cl_sptag", "TEXT", true, 3, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTagSpecalAll.put("total_img", new TableInfo.Column("total_img", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTagSpecalAll.put("total_page", new TableInfo.Column("total_page", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTagSpecalAll = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTagSpecalAll = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTagSpecalAll = new TableInfo("table_TAGSPECAL_ALL_V1_Model", _columnsTagSpecalAll, _foreignKeysTagSpecalAll, _indicesTagSpecalAll);
        final TableInfo _existingTagSpecalAll = TableInfo.read(_db, "table_TAGSPECAL_ALL_V1_Model");
        if (! _infoTagSpecalAll.equals(_existingTagSpecalAll)) {
          return new RoomOpenHelper.ValidationResult(false, "table_TAGSPECAL_ALL_V1_Model(mel.changer.wallpaper.models.data.TAGSPECAL_ALL_V1_Model).\n"
                  + " Expected:\n" + _infoTagSpecalAll + "\n"
                  + " Found:\n" + _existingTagSpecalAll);
        }
        // Only id_sptag and name_cl_sptag are keyed, at positions 1 and 2, so key_sptag and total
        // carry position 0.
        final HashMap<String, TableInfo.Column> _columnsChildOneTagSpecial = new HashMap<String, TableInfo.Column>(4);
        _columnsChildOneTagSpecial.put("id_sptag", new TableInfo.Column("id_sptag", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChildOneTagSpecial.put("key_sptag", new TableInfo.Column("key_sptag", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChildOneTagSpecial.put("name_cl_sptag", new TableInfo.Column("name_cl_sptag", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChildOneTagSpecial.put("total", new TableInfo.Column("total", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysChildOneTagSpecial = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesChildOneTagSpecial = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoChildOneTagSpecial = new TableInfo("ChildOne_TAGSPECIAL_V1_Model", _columnsChildOneTagSpecial, _foreignKeysChildOneTagSpecial, _indicesChildOneTagSpecial);
        final TableInfo _existingChildOneTagSpecial = TableInfo.read(_db, "ChildOne_TAGSPECIAL_V1_Model");
        if (! _infoChildOneTagSpecial.equals(_existingChildOneTagSpecial)) {
          return new RoomOpenHelper.ValidationResult(false, "ChildOne_TAGSPECIAL_V1_Model(mel.changer.wallpaper.models.data.child.ChildOne_TAGSPECIAL_V1_Model).\n"
                  + " Expected:\n" + _infoChildOneTagSpecial + "\n"
                  + " Found:\n" + _existingChildOneTagSpecial);
        }
        // id_nortag comes first and name_cl_nortag second in the key, and total_img has position
        // 0, matching PRIMARY KEY(id_nortag, name_cl_nortag).
        final HashMap<String, TableInfo.Column> _columnsChildOneTagNormal = new HashMap<String, TableInfo.Column>(3);
        _columnsChildOneTagNormal.put("id_nortag", new TableInfo.Column("id_nortag", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChildOneTagNormal.put("name_cl_nortag", new TableInfo.Column("name_cl_nortag", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChildOneTagNormal.put("total_img", new TableInfo.Column("total_img", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysChildOneTagNormal = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesChildOneTagNormal = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoChildOneTagNormal = new TableInfo("ChildOne_TAGNORMAL_V1_Model", _columnsChildOneTagNormal, _foreignKeysChildOneTagNormal, _indicesChildOneTagNormal);
        final TableInfo _existingChildOneTagNormal = TableInfo.read(_db, "ChildOne_TAGNORMAL_V1_Model");
        if (! _infoChildOneTagNormal.equals(_existingChildOneTagNormal)) {
          return new RoomOpenHelper.ValidationResult(false, "ChildOne_TAGNORMAL_V1_Model(mel.changer.wallpaper.models.data.child.ChildOne_TAGNORMAL_V1_Model).\n"
                  + " Expected:\n" + _infoChildOneTagNormal + "\n"
                  + " Found:\n" + _existingChildOneTagNormal);
        }
        // eChild_One is third in the key, after id_child and name_child, matching PRIMARY
        // KEY(id_child, name_child, eChild_One, total_img).
        final HashMap<String, TableInfo.Column> _columnsChildOne3 = new HashMap<String, TableInfo.Column>(4);
        _columnsChildOne3.put("eChild_One", new TableInfo.Column("eChild_One", "INTEGER", true, 3, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChildOne3.put("id_child", new TableInfo.Column("id_child", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChildOne3.put("name_child", new TableInfo.Column("name_child", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChildOne3.put("total_img", new TableInfo.Column("total_img", "INTEGER", true, 4, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysChildOne3 = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesChildOne3 = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoChildOne3 = new TableInfo("ChildOne_3_Model", _columnsChildOne3, _foreignKeysChildOne3, _indicesChildOne3);
        final TableInfo _existingChildOne3 = TableInfo.read(_db, "ChildOne_3_Model");
        if (! _infoChildOne3.equals(_existingChildOne3)) {
          return new RoomOpenHelper.ValidationResult(false, "ChildOne_3_Model(mel.changer.wallpaper.models.ChildOne_3_Model).\n"
                  + " Expected:\n" + _infoChildOne3 + "\n"
                  + " Found:\n" + _existingChildOne3);
        }
        // The three hc_lt_ columns close the eight-column key at positions 6 to 8. The lt_ columns
        // next to them are nullable and unkeyed.
        final HashMap<String, TableInfo.Column> _columnsParentOneTagNormalDetailWithImageAll = new HashMap<String, TableInfo.Column>(11);
        _columnsParentOneTagNormalDetailWithImageAll.put("hc_lt_data_img", new TableInfo.Column("hc_lt_data_img", "TEXT", true, 6, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsParentOneTagNormalDetailWithImageAll.put("hc_lt_nortag", new TableInfo.Column("hc_lt_nortag", "TEXT", true, 7, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsParentOneTagNormalDetailWithImageAll.put("hc_lt_sptag", new TableInfo.Column("hc_lt_sptag", "TEXT", true, 8, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsParentOneTagNormalDetailWithImageAll.put("id_nortag", new TableInfo.Column("id_nortag", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsParentOneTagNormalDetailWithImageAll.put("index_page", new TableInfo.Column("index_page", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsParentOneTagNormalDetailWithImageAll.put("lt_data_img", new TableInfo.Column("lt_data_img", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsParentOneTagNormalDetailWithImageAll.put("lt_nortag", new TableInfo.Column("lt_nortag", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsParentOneTagNormalDetailWithImageAll.put("lt_sptag", new TableInfo.Column("lt_sptag", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsParentOneTagNormalDetailWithImageAll.put("name_nortag", new TableInfo.Column("name_nortag", "TEXT", true, 3, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsParentOneTagNormalDetailWithImageAll.put("total_img", new TableInfo.Column("total_img", "INTEGER", true, 4, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsParentOneTagNormalDetailWithImageAll.put("total_page", new TableInfo.Column("total_page", "INTEGER", true, 5, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysParentOneTagNormalDetailWithImageAll = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesParentOneTagNormalDetailWithImageAll = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoParentOneTagNormalDetailWithImageAll = new TableInfo("table_ParentOne_TAGNORMAL_Detail_With_IMAGE_ALL_V1_Model", _columnsParentOneTagNormalDetailWithImageAll, _foreignKeysParentOneTagNormalDetailWithImageAll, _indicesParentOneTagNormalDetailWithImageAll);
        final TableInfo _existingParentOneTagNormalDetailWithImageAll = TableInfo.read(_db, "table_ParentOne_TAGNORMAL_Detail_With_IMAGE_ALL_V1_Model");
        if (! _infoParentOneTagNormalDetailWithImageAll.equals(_existingParentOneTagNormalDetailWithImageAll)) {
          return new RoomOpenHelper.ValidationResult(false, "table_ParentOne_TAGNORMAL_Detail_With_IMAGE_ALL_V1_Model(mel.changer.wallpaper.models.data.ParentOne_TAGNORMAL_Detail_With_IMAGE_ALL_V1_Model).\n"
                  + " Expected:\n" + _infoParentOneTagNormalDetailWithImageAll + "\n"
                  + " Found:\n" + _existingParentOneTagNormalDetailWithImageAll);
        }
        // Uses the same positions as the normal-tag detail table. Only the id and name columns
        // change to their sptag forms.
        final HashMap<String, TableInfo.Column> _columnsParentOneTagSpecialDetailWithImageAll = new HashMap<String, TableInfo.Column>(11);
        _columnsParentOneTagSpecialDetailWithImageAll.put("hc_lt_data_img", new TableInfo.Column("hc_lt_data_img", "TEXT", true, 6, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsParentOneTagSpecialDetailWithImageAll.put("hc_lt_nortag", new TableInfo.Column("hc_lt_nortag", "TEXT", true, 7, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsParentOneTagSpecialDetailWithImageAll.put("hc_lt_sptag", new TableInfo.Column("hc_lt_sptag", "TEXT", true, 8, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsParentOneTagSpecialDetailWithImageAll.put("id_sptag", new TableInfo.Column("id_sptag", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsParentOneTagSpecialDetailWithImageAll.put("index_page", new TableInfo.Column("index_page", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsParentOneTagSpecialDetailWithImageAll.put("lt_data_img", new TableInfo.Column("lt_data_img", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsParentOneTagSpecialDetailWithImageAll.put("lt_nortag", new TableInfo.Column("lt_nortag", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsParentOneTagSpecialDetailWithImageAll.put("lt_sptag", new TableInfo.Column("lt_sptag", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsParentOneTagSpecialDetailWithImageAll.put("name_sptag", new TableInfo.Column("name_sptag", "TEXT", true, 3, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsParentOneTagSpecialDetailWithImageAll.put("total_img", new TableInfo.Column("total_img", "INTEGER", true, 4, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsParentOneTagSpecialDetailWithImageAll.put("total_page", new TableInfo.Column("total_page", "INTEGER", true, 5, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysParentOneTagSpecialDetailWithImageAll = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesParentOneTagSpecialDetailWithImageAll = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoParentOneTagSpecialDetailWithImageAll = new TableInfo("table_ParentOne_TAGSPECIAL_Detail_With_IMAGE_ALL_V1_Model", _columnsParentOneTagSpecialDetailWithImageAll, _foreignKeysParentOneTagSpecialDetailWithImageAll, _indicesParentOneTagSpecialDetailWithImageAll);
        final TableInfo _existingParentOneTagSpecialDetailWithImageAll = TableInfo.read(_db, "table_ParentOne_TAGSPECIAL_Detail_With_IMAGE_ALL_V1_Model");
        if (! _infoParentOneTagSpecialDetailWithImageAll.equals(_existingParentOneTagSpecialDetailWithImageAll)) {
          return new RoomOpenHelper.ValidationResult(false, "table_ParentOne_TAGSPECIAL_Detail_With_IMAGE_ALL_V1_Model(mel.changer.wallpaper.models.data.ParentOne_TAGSPECIAL_Detail_With_IMAGE_ALL_V1_Model).\n"
                  + " Expected:\n" + _infoParentOneTagSpecialDetailWithImageAll + "\n"
                  + " Found:\n" + _existingParentOneTagSpecialDetailWithImageAll);
        }
        // Five keyed columns are numbered 1 to 5. hc_lt_page, name_parent and total_img are NOT
        // NULL but have position 0.
        final HashMap<String, TableInfo.Column> _columnsParentOneHomeFunction = new HashMap<String, TableInfo.Column>(12);
        _columnsParentOneHomeFunction.put("hc_lt_data_img", new TableInfo.Column("hc_lt_data_img", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsParentOneHomeFunction.put("hc_lt_nortag", new TableInfo.Column("hc_lt_nortag", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsParentOneHomeFunction.put("hc_lt_page", new TableInfo.Column("hc_lt_page", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsParentOneHomeFunction.put("hc_lt_sptag", new TableInfo.Column("hc_lt_sptag", "TEXT", true, 3, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsParentOneHomeFunction.put("lt_data_img", new TableInfo.Column("lt_data_img", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsParentOneHomeFunction.put("lt_nortag", new TableInfo.Column("lt_nortag", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsParentOneHomeFunction.put("lt_page", new TableInfo.Column("lt_page", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsParentOneHomeFunction.put("lt_sptag", new TableInfo.Column("lt_sptag", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsParentOneHomeFunction.put("name_cl_hm", new TableInfo.Column("name_cl_hm", "TEXT", true, 4, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsParentOneHomeFunction.put("name_parent", new TableInfo.Column("name_parent", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsParentOneHomeFunction.put("thumb", new TableInfo.Column("thumb", "TEXT", true, 5, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsParentOneHomeFunction.put("total_img", new TableInfo.Column("total_img", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysParentOneHomeFunction = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesParentOneHomeFunction = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoParentOneHomeFunction = new TableInfo("table_ParentOne_HOME_FUNCTION_V1_Model", _columnsParentOneHomeFunction, _foreignKeysParentOneHomeFunction, _indicesParentOneHomeFunction);
        final TableInfo _existingParentOneHomeFunction = TableInfo.read(_db, "table_ParentOne_HOME_FUNCTION_V1_Model");
        if (! _infoParentOneHomeFunction.equals(_existingParentOneHomeFunction)) {
          return new RoomOpenHelper.ValidationResult(false, "table_ParentOne_HOME_FUNCTION_V1_Model(mel.changer.wallpaper.models.data.ParentOne_HOME_FUNCTION_V1_Model).\n"
                  + " Expected:\n" + _infoParentOneHomeFunction + "\n"
                  + " Found:\n" + _existingParentOneHomeFunction);
        }
        // Six keyed columns are numbered in the PRIMARY KEY order, with open_img_from_view last at
        // position 6. The two list columns are nullable.
        final HashMap<String, TableInfo.Column> _columnsTableChildDataImage = new HashMap<String, TableInfo.Column>(8);
        _columnsTableChildDataImage.put("hc_lt_id_nortag", new TableInfo.Column("hc_lt_id_nortag", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableChildDataImage.put("hc_lt_id_sptag", new TableInfo.Column("hc_lt_id_sptag", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableChildDataImage.put("id_img", new TableInfo.Column("id_img", "TEXT", true, 3, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableChildDataImage.put("link_img", new TableInfo.Column("link_img", "TEXT", true, 4, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableChildDataImage.put("thumb", new TableInfo.Column("thumb", "TEXT", true, 5, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableChildDataImage.put("list_id_nortag", new TableInfo.Column("list_id_nortag", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableChildDataImage.put("lt_id_sptag", new TableInfo.Column("lt_id_sptag", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableChildDataImage.put("open_img_from_view", new TableInfo.Column("open_img_from_view", "INTEGER", true, 6, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTableChildDataImage = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTableChildDataImage = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTableChildDataImage = new TableInfo("Table_Child_Data_Image_V1_Model", _columnsTableChildDataImage, _foreignKeysTableChildDataImage, _indicesTableChildDataImage);
        final TableInfo _existingTableChildDataImage = TableInfo.read(_db, "Table_Child_Data_Image_V1_Model");
        if (! _infoTableChildDataImage.equals(_existingTableChildDataImage)) {
          return new RoomOpenHelper.ValidationResult(false, "Table_Child_Data_Image_V1_Model(mel.changer.wallpaper.models.table_room.Table_Child_Data_Image_V1_Model).\n"
                  + " Expected:\n" + _infoTableChildDataImage + "\n"
                  + " Found:\n" + _existingTableChildDataImage);
        }
        // Both columns are keyed, hc_lt_nortag at position 1 and hc_lt_sptag at position 2.
        final HashMap<String, TableInfo.Column> _columnsTableSearchAllWithHashcode = new HashMap<String, TableInfo.Column>(2);
        _columnsTableSearchAllWithHashcode.put("hc_lt_nortag", new TableInfo.Column("hc_lt_nortag", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableSearchAllWithHashcode.put("hc_lt_sptag", new TableInfo.Column("hc_lt_sptag", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTableSearchAllWithHashcode = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTableSearchAllWithHashcode = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTableSearchAllWithHashcode = new TableInfo("Table_Search_All_With_Hashcode_V1_Model", _columnsTableSearchAllWithHashcode, _foreignKeysTableSearchAllWithHashcode, _indicesTableSearchAllWithHashcode);
        final TableInfo _existingTableSearchAllWithHashcode = TableInfo.read(_db, "Table_Search_All_With_Hashcode_V1_Model");
        if (! _infoTableSearchAllWithHashcode.equals(_existingTableSearchAllWithHashcode)) {
          return new RoomOpenHelper.ValidationResult(false, "Table_Search_All_With_Hashcode_V1_Model(mel.changer.wallpaper.models.table_room.Table_Search_All_With_Hashcode_V1_Model).\n"
                  + " Expected:\n" + _infoTableSearchAllWithHashcode + "\n"
                  + " Found:\n" + _existingTableSearchAllWithHashcode);
        }
        // Only id_nortag_for_search is keyed, at position 1. Every other column is NOT NULL except
        // lt_page.
        final HashMap<String, TableInfo.Column> _columnsTableSearchTagNormal = new HashMap<String, TableInfo.Column>(8);
        _columnsTableSearchTagNormal.put("hc_lt_page", new TableInfo.Column("hc_lt_page", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableSearchTagNormal.put("id_nortag", new TableInfo.Column("id_nortag", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableSearchTagNormal.put("id_nortag_for_search", new TableInfo.Column("id_nortag_for_search", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableSearchTagNormal.put("thumb", new TableInfo.Column("thumb", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableSearchTagNormal.put("lt_page", new TableInfo.Column("lt_page", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableSearchTagNormal.put("name_nortag", new TableInfo.Column("name_nortag", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableSearchTagNormal.put("total_img", new TableInfo.Column("total_img", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableSearchTagNormal.put("total_page", new TableInfo.Column("total_page", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTableSearchTagNormal = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTableSearchTagNormal = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTableSearchTagNormal = new TableInfo("Table_Search_Tag_Normal_Model", _columnsTableSearchTagNormal, _foreignKeysTableSearchTagNormal, _indicesTableSearchTagNormal);
        final TableInfo _existingTableSearchTagNormal = TableInfo.read(_db, "Table_Search_Tag_Normal_Model");
        if (! _infoTableSearchTagNormal.equals(_existingTableSearchTagNormal)) {
          return new RoomOpenHelper.ValidationResult(false, "Table_Search_Tag_Normal_Model(mel.changer.wallpaper.models.table_room.Table_Search_Tag_Normal_Model).\n"
                  + " Expected:\n" + _infoTableSearchTagNormal + "\n"
                  + " Found:\n" + _existingTableSearchTagNormal);
        }
        // The special search table mirrors the normal one, with id_sptag_for_search as its single
        // key column.
        final HashMap<String, TableInfo.Column> _columnsTableSearchTagSpecial = new HashMap<String, TableInfo.Column>(8);
        _columnsTableSearchTagSpecial.put("hc_lt_page", new TableInfo.Column("hc_lt_page", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableSearchTagSpecial.put("id_sptag", new TableInfo.Column("id_sptag", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableSearchTagSpecial.put("id_sptag_for_search", new TableInfo.Column("id_sptag_for_search", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableSearchTagSpecial.put("thumb", new TableInfo.Column("thumb", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableSearchTagSpecial.put("lt_page", new TableInfo.Column("lt_page", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableSearchTagSpecial.put("name_sptag", new TableInfo.Column("name_sptag", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableSearchTagSpecial.put("total_img", new TableInfo.Column("total_img", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableSearchTagSpecial.put("total_page", new TableInfo.Column("total_page", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTableSearchTagSpecial = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTableSearchTagSpecial = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTableSearchTagSpecial = new TableInfo("Table_Search_Tag_Special_Model", _columnsTableSearchTagSpecial, _foreignKeysTableSearchTagSpecial, _indicesTableSearchTagSpecial);
        final TableInfo _existingTableSearchTagSpecial = TableInfo.read(_db, "Table_Search_Tag_Special_Model");
        if (! _infoTableSearchTagSpecial.equals(_existingTableSearchTagSpecial)) {
          return new RoomOpenHelper.ValidationResult(false, "Table_Search_Tag_Special_Model(mel.changer.wallpaper.models.table_room.Table_Search_Tag_Special_Model).\n"
                  + " Expected:\n" + _infoTableSearchTagSpecial + "\n"
                  + " Found:\n" + _existingTableSearchTagSpecial);
        }
        // FTS tables are checked with FtsTableInfo, which compares the table name, the set of
        // columns and the options parsed from the CREATE statement. Pointing content= at another
        // table therefore fails validation even when the column is unchanged.
        final HashSet<String> _columnsFts4SearchTagNormal = new HashSet<String>(2);
        _columnsFts4SearchTagNormal.add("name_nortag");
        final FtsTableInfo _ftsInfoFts4SearchTagNormal;
        _ftsInfoFts4SearchTagNormal = new FtsTableInfo("Fts4_Search_Tag_Normal_Model", _columnsFts4SearchTagNormal, "CREATE VIRTUAL TABLE IF NOT EXISTS `Fts4_Search_Tag_Normal_Model` USING FTS4(`name_nortag` TEXT, content=`Table_Search_Tag_Normal_Model`)");
        // FtsTableInfo.read takes the columns and the stored CREATE statement from the file
        // itself, so the statement createAllTables wrote is what gets compared.
        final FtsTableInfo _existingFts4SearchTagNormal = FtsTableInfo.read(_db, "Fts4_Search_Tag_Normal_Model");
        if (! _ftsInfoFts4SearchTagNormal.equals(_existingFts4SearchTagNormal)) {
          return new RoomOpenHelper.ValidationResult(false, "Fts4_Search_Tag_Normal_Model(mel.changer.wallpaper.models.table_room.Fts4_Search_Tag_Normal_Model).\n"
                  + " Expected:\n" + _ftsInfoFts4SearchTagNormal + "\n"
                  + " Found:\n" + _existingFts4SearchTagNormal);
        }
        // Performs the same FTS check for the special-tag index, whose only indexed column is
        // name_sptag and whose content table is Table_Search_Tag_Special_Model.
        final HashSet<String> _columnsFts4SearchTagSpecial = new HashSet<String>(2);
        _columnsFts4SearchTagSpecial.add("name_sptag");
        final FtsTableInfo _ftsInfoFts4SearchTagSpecial;
        _ftsInfoFts4SearchTagSpecial = new FtsTableInfo("Fts4_Search_Tag_Special_Model", _columnsFts4SearchTagSpecial, "CREATE VIRTUAL TABLE IF NOT EXISTS `Fts4_Search_Tag_Special_Model` USING FTS4(`name_sptag` TEXT, content=`Table_Search_Tag_Special_Model`)");
        final FtsTableInfo _existingFts4SearchTagSpecial = FtsTableInfo.read(_db, "Fts4_Search_Tag_Special_Model");
        if (! _ftsInfoFts4SearchTagSpecial.equals(_existingFts4SearchTagSpecial)) {
          return new RoomOpenHelper.ValidationResult(false, "Fts4_Search_Tag_Special_Model(mel.changer.wallpaper.models.table_room.Fts4_Search_Tag_Special_Model).\n"
                  + " Expected:\n" + _ftsInfoFts4SearchTagSpecial + "\n"
                  + " Found:\n" + _existingFts4SearchTagSpecial);
        }
        // Four keyed columns end with is_newest at position 4. The three lt_ columns are nullable.
        final HashMap<String, TableInfo.Column> _columnsParentOneImageAllChild = new HashMap<String, TableInfo.Column>(7);
        _columnsParentOneImageAllChild.put("hc_lt_data_img", new TableInfo.Column("hc_lt_data_img", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsParentOneImageAllChild.put("hc_lt_nortag", new TableInfo.Column("hc_lt_nortag", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsParentOneImageAllChild.put("hc_lt_sptag", new TableInfo.Column("hc_lt_sptag", "TEXT", true, 3, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsParentOneImageAllChild.put("is_newest", new TableInfo.Column("is_newest", "INTEGER", true, 4, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsParentOneImageAllChild.put("lt_data_img", new TableInfo.Column("lt_data_img", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsParentOneImageAllChild.put("lt_nortag", new TableInfo.Column("lt_nortag", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsParentOneImageAllChild.put("lt_sptag", new TableInfo.Column("lt_sptag", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysParentOneImageAllChild = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesParentOneImageAllChild = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoParentOneImageAllChild = new TableInfo("table_ParentOne_IMAGE_All_Child_V1_Model", _columnsParentOneImageAllChild, _foreignKeysParentOneImageAllChild, _indicesParentOneImageAllChild);
        final TableInfo _existingParentOneImageAllChild = TableInfo.read(_db, "table_ParentOne_IMAGE_All_Child_V1_Model");
        if (! _infoParentOneImageAllChild.equals(_existingParentOneImageAllChild)) {
          return new RoomOpenHelper.ValidationResult(false, "table_ParentOne_IMAGE_All_Child_V1_Model(mel.changer.wallpaper.models.data.ParentOne_IMAGE_All_Child_V1_Model).\n"
                  + " Expected:\n" + _infoParentOneImageAllChild + "\n"
                  + " Found:\n" + _existingParentOneImageAllChild);
        }
        // name_image_with_file_extension is key position 1 and name_folder position 2, in the
        // order of PRIMARY KEY(name_image_with_file_extension, name_folder).
        final HashMap<String, TableInfo.Column> _columnsImageAutoModel = new HashMap<String, TableInfo.Column>(4);
        _columnsImageAutoModel.put("minimum_height", new TableInfo.Column("minimum_height", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsImageAutoModel.put("minimum_width", new TableInfo.Column("minimum_width", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsImageAutoModel.put("name_folder", new TableInfo.Column("name_folder", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsImageAutoModel.put("name_image_with_file_extension", new TableInfo.Column("name_image_with_file_extension", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysImageAutoModel = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesImageAutoModel = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoImageAutoModel = new TableInfo("tableImageAutoModel", _columnsImageAutoModel, _foreignKeysImageAutoModel, _indicesImageAutoModel);
        final TableInfo _existingImageAutoModel = TableInfo.read(_db, "tableImageAutoModel");
        if (! _infoImageAutoModel.equals(_existingImageAutoModel)) {
          return new RoomOpenHelper.ValidationResult(false, "tableImageAutoModel(mel.changer.wallpaper.models.table_room.ImageAutoModel).\n"
                  + " Expected:\n" + _infoImageAutoModel + "\n"
                  + " Found:\n" + _existingImageAutoModel);
        }
        // Reached only after every table and both FTS indexes have matched; the valid result
        // carries no message.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "bc1342ac450a722eff81e1f202ab9e40", "181ad79467c6e1ef0793c3e2a1592c42");
    // The helper configuration takes Room's context and database name and attaches this callback,
    // so the schema steps above run whenever the helper opens the file.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory supplied in Room's configuration decides the concrete helper class. This method
    // only builds the helper and does not itself open the file.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // With an empty list, no automatic migrations are registered, so moving past version 1 depends
    // on migrations given to the builder or on destructive fallback.
    return Arrays.asList();
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // The empty set tells Room that no AutoMigrationSpec instances need to be supplied to the
    // builder.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  // Maps each DAO interface to the converter classes its implementation declares it needs. Room
  // checks this map against the converters given to the builder when the database is set up, so
  // replacing an implementation class must be mirrored here.
  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(TagNormalDao.class, TagNormalDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(TagSpecialDao.class, TagSpecialDaoImpl.getRequiredConverters());
    // AutoWallpaperDao is paired with ChildOneDaoImpl's converters, the same implementation that
    // getWallpaperDao builds.
    _typeConvertersMap.put(AutoWallpaperDao.class, ChildOneDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(ChildOneTagDao.class, ChildOneTagDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(ChildDataImageDao.class, ChildDataImageDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(ChildSearchDao.class, ChildSearchDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(TagSearchDao.class, TagSearchDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(ParentOneDetailDao.class, ParentOneDetailDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(HomeFunctionDao.class, HomeFunctionDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(ImageAutoDao.class, ImageAutoDaoImpl.getRequiredConverters());
    return _typeConvertersMap;
  }
}
