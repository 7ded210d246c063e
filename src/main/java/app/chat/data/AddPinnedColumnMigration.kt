package app.chat.data

import app.core.a_2
import u4.c_2

object AddPinnedColumnMigration : a_2() {
    override fun a(db: c_2) {
        // Rows that already exist get null for _pinned, since the column has no other default.
        db.n("alter table qa_messages add column _pinned int default null;")
    }
}
