package com.pellebex.pellebex.model.db;

import android.content.Context;

import com.pellebex.pellebex.model.db.gen.DaoMaster;

/**
 * greenDAO open helper of the database DbManager opens.
 */
public class DbHelper extends DaoMaster.DevOpenHelper {

    /**
     * name is the database file that this helper opens. DevOpenHelper drops all tables on a schema
     * upgrade.
     */
    public DbHelper(Context context, String name) {
        super(context, name);
    }
}
