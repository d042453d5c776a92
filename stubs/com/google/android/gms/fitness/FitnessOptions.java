/*
 * Builds the sign-in scope list from write requests only: any access other than ACCESS_WRITE adds
 * nothing here, whereas Google Fit's FitnessOptions adds the data type's read scope for
 * ACCESS_READ.
 */
package com.google.android.gms.fitness;

import android.os.Bundle;

import com.google.android.gms.auth.api.signin.GoogleSignInOptionsExtension;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.fitness.data.DataType;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Stand-in for Google Fit's FitnessOptions (Google Fit is a sign-in-bound service, not rebuilt):
 * the sign-in extension naming the OAuth scopes for the requested data types.
 */
public final class FitnessOptions implements GoogleSignInOptionsExtension {
    public static final int ACCESS_WRITE = 1;

    private final Set<String> scopes = new LinkedHashSet<>();

    private FitnessOptions() {
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public int getExtensionType() {
        return FITNESS;
    }

    @Override
    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        bundle.putStringArrayList("scopes", new ArrayList<>(scopes));
        return bundle;
    }

    @Override
    public List<Scope> getImpliedScopes() {
        List<Scope> list = new ArrayList<>();
        for (String scope : scopes) {
            list.add(new Scope(scope));
        }
        return list;
    }

    public static final class Builder {
        private final FitnessOptions options = new FitnessOptions();

        public Builder addDataType(DataType dataType, int access) {
            if (access == ACCESS_WRITE) {
                options.scopes.add(dataType.getWriteScope());
            }
            return this;
        }

        public FitnessOptions build() {
            return options;
        }
    }
}
