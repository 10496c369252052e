#!/usr/bin/env bash
# Sets up the local PostgreSQL database that the DAOs run against: installs pgSphere when it is
# missing, starts the cluster, creates the role and the database, and loads the schema afresh.
# Run as root. The names match the defaults of spring-dao-config.xml.
set -euo pipefail
cd "$(dirname "$0")"

DB_NAME=ehsa
DB_USER=ehsa
DB_PASSWORD=ehsa
SCHEMA=src/main/resources/esac/archive/ehsa/persistence/ehsa-schema.sql
export PGOPTIONS="-c client_min_messages=warning"

if ! dpkg -s postgresql-15-pgsphere >/dev/null 2>&1; then
    apt-get update -qq
    DEBIAN_FRONTEND=noninteractive apt-get install -y -qq postgresql-15-pgsphere >/dev/null
fi

pg_ctlcluster 15 main status >/dev/null 2>&1 || pg_ctlcluster 15 main start

psql_admin() {
    runuser -u postgres -- psql -v ON_ERROR_STOP=1 -q "$@"
}

if [ -z "$(psql_admin -tAc "select 1 from pg_roles where rolname = '$DB_USER'")" ]; then
    psql_admin -c "create role $DB_USER login password '$DB_PASSWORD'"
fi
if [ -z "$(psql_admin -tAc "select 1 from pg_database where datname = '$DB_NAME'")" ]; then
    psql_admin -c "create database $DB_NAME owner $DB_USER"
fi
# The extension needs a superuser; the rest of the schema belongs to the project's role.
psql_admin -d "$DB_NAME" -c "create extension if not exists pg_sphere"
PGPASSWORD=$DB_PASSWORD psql -h localhost -U "$DB_USER" -d "$DB_NAME" -v ON_ERROR_STOP=1 -q -f "$SCHEMA"
