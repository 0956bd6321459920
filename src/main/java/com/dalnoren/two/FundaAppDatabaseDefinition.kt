/*
 * Opens the app's Room database from the scope's Context, typed as FundaAppDatabase and stored in
 * the file named fundaDB.
 */
package com.dalnoren.two

import android.content.Context
import androidx.room.Room
import com.dalnoren.two.dao.FundaAppDatabase
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object FundaAppDatabaseDefinition : Function2<Scope, DefinitionParameters, FundaAppDatabase> {
    override fun invoke(scope: Scope, definitionParameters: DefinitionParameters): FundaAppDatabase {
        // Each call builds a new database instance; how many exist depends on how this definition
        // is registered.
        return Room.databaseBuilder(
            scope.get<Context>(),
            FundaAppDatabase::class.java,
            "fundaDB"
        ).build()
    }
}
