-- Schema of the archive's database: the tables, sequences and keys of the mapped entities, the
-- two views and the stored functions that the access checks call. setup-db.sh loads it afresh.

create extension if not exists pg_sphere;

drop schema if exists hsa cascade;
drop schema if exists controls cascade;
create schema hsa;
create schema controls;

create sequence hsa.instrument_instrument_oid_seq;
create table hsa.instrument (
    instrument_oid integer primary key,
    name varchar(50) not null unique
);

create sequence hsa.observing_mode_observing_mode_oid_seq;
create table hsa.observing_mode (
    observing_mode_oid integer primary key,
    name varchar(100) not null
);

create sequence hsa.ingest_queue_ingest_queue_oid_seq;
create table hsa.ingest_queue (
    ingest_queue_oid integer primary key,
    ingest_type varchar(10) not null,
    end_date timestamp
);

create sequence hsa.observation_observation_oid_seq;
create table hsa.observation (
    observation_oid integer primary key,
    observing_mode_oid integer not null references hsa.observing_mode,
    ingest_queue_oid integer references hsa.ingest_queue,
    instrument_oid integer not null references hsa.instrument,
    observation_id varchar(10) not null,
    ra double precision,
    dec double precision,
    pa double precision,
    target_name varchar(255) not null,
    start_time timestamp not null,
    end_time timestamp not null,
    duration double precision not null,
    observer varchar(100) not null,
    prop_end timestamp not null,
    spg_id varchar(25) not null,
    urn_version integer not null,
    is_active_version boolean not null,
    od_number bigint not null,
    proposal_id varchar(50),
    aor varchar(200),
    image_location varchar(200),
    bii double precision,
    lii double precision,
    icon_location varchar(200),
    quality_report_location varchar(200),
    obsstate varchar(50),
    status varchar(50),
    fov scircle,
    position spoint,
    icon_image bytea,
    unique (observation_id, spg_id, urn_version)
);

create sequence hsa.product_oid_seq;
create table hsa.product (
    product_oid integer primary key,
    hcss_urn varchar(100) not null unique,
    hcss_file_name varchar(100) not null,
    hcss_class_type varchar(100) not null,
    hcss_urn_version bigint not null,
    hcss_track_id varchar(100) not null,
    hcss_track_version bigint not null,
    hcss_size bigint not null,
    hcss_total_size bigint not null,
    hcss_hash varchar(255) not null,
    hcss_class_path varchar(512) not null,
    spg_id varchar(25) not null,
    is_max_hcss_track_version boolean not null,
    partition varchar(40) not null,
    location varchar(300) not null
);

create sequence hsa.observation_product_oid_seq;
create table hsa.observation_product (
    observation_product_oid integer primary key,
    product_oid integer not null references hsa.product,
    observation_oid integer not null references hsa.observation,
    distribution_path varchar(200) not null,
    unique (product_oid, distribution_path, observation_oid)
);

create sequence hsa.product_metadata_product_metadata_oid_seq;
create table hsa.product_metadata (
    product_metadata_oid integer primary key,
    product_oid integer not null references hsa.product,
    name varchar(100) not null,
    value varchar(500)
);

create sequence hsa.quality_flag_quality_flag_oid_seq;
create table hsa.quality_flag (
    quality_flag_oid integer primary key,
    observation_oid integer not null references hsa.observation,
    flag_name varchar(500) not null,
    flag_value varchar(100),
    unique (flag_name, observation_oid)
);

create sequence hsa.proposal_proposal_oid_seq;
create table hsa.proposal (
    proposal_oid integer primary key,
    proposal_id varchar(50) not null,
    aor varchar(200) not null,
    instrument varchar(50) not null,
    mode varchar(50) not null,
    submode varchar(50),
    band varchar(50),
    spectrometer varchar(50),
    num_repetitions varchar(50),
    map_x_size varchar(50),
    map_y_size varchar(50),
    nyquist_sampling varchar(50),
    cross_step_size varchar(50),
    offset_true_false varchar(50),
    raster_x_step varchar(50),
    raster_y_step varchar(50),
    raster_point_line varchar(50),
    raster_lines varchar(50),
    scan_speed varchar(50),
    scan_line_length varchar(50),
    num_legs varchar(50),
    scan_cross_step varchar(50),
    scan_map_cross_size varchar(50),
    nominal_ortogonal varchar(50),
    map_position_angle varchar(50),
    map_angle_ref varchar(50),
    angle_from varchar(50),
    angle_to varchar(50),
    map_radius varchar(50),
    target_type varchar(50),
    target_name varchar(50),
    ra_j2000 varchar(50),
    dec_j2000 varchar(50),
    ra_j2000_deg varchar(50),
    dec_j2000_deg varchar(50),
    naif_id varchar(50),
    total_time varchar(50),
    overhead_time varchar(50),
    is_time_constrained varchar(50),
    unique (proposal_id, aor)
);

create sequence hsa.proposal_observation_proposal_observation_oid_seq;
create table hsa.proposal_observation (
    proposal_observation_oid integer primary key,
    proposal_oid integer not null references hsa.proposal,
    observation_oid integer not null references hsa.observation,
    unique (proposal_oid, observation_oid)
);

create sequence hsa.proposal_pi_user_proposal_pi_user_oid_seq;
create table hsa.proposal_pi_user (
    proposal_pi_user_oid integer primary key,
    proposal_oid integer not null references hsa.proposal,
    username varchar(8) not null,
    unique (proposal_oid, username)
);

create sequence hsa.max_urn_version_per_classtype_oid_seq;
create table hsa.max_urn_version_per_classtype (
    max_urn_version_per_classtype_oid integer primary key,
    hcss_class_type varchar(100) not null unique,
    max_urn_version bigint not null
);

create sequence hsa.import_log_import_log_oid_seq;
create table hsa.import_log (
    import_log_oid integer primary key,
    import_name varchar(200) not null unique,
    import_type varchar(10) not null,
    status char(1),
    end_date timestamp
);

create sequence hsa.import_files_import_files_oid_seq;
create table hsa.import_files (
    import_files_oid integer primary key,
    file_name varchar(300) not null
);

create view hsa.v_active_observation as
    select observation_oid, observation_id, instrument_oid from hsa.observation where is_active_version;

create view hsa.v_max_track_version_product as
    select product_oid, hcss_urn, hcss_track_id from hsa.product where is_max_hcss_track_version;

-- True when the observation's proprietary period is over, or the user is a PI user of a proposal
-- linked to it.
create function hsa.user_has_access_to_observation(observation_id varchar, username varchar)
returns boolean language sql stable as $$
    select exists (
        select 1 from hsa.observation o
        where o.observation_id = $1
          and (o.prop_end < now()
               or exists (select 1 from hsa.proposal_observation po
                          join hsa.proposal_pi_user pu on pu.proposal_oid = po.proposal_oid
                          where po.observation_oid = o.observation_oid and pu.username = $2)))
$$;

-- True when the user may access an observation holding the product, or no observation holds it.
create function hsa.user_has_access_to_product(hcss_urn varchar, username varchar)
returns boolean language sql stable as $$
    select not exists (
               select 1 from hsa.observation_product op
               join hsa.product p on p.product_oid = op.product_oid
               where p.hcss_urn = $1)
        or exists (
               select 1 from hsa.observation_product op
               join hsa.product p on p.product_oid = op.product_oid
               join hsa.observation o on o.observation_oid = op.observation_oid
               where p.hcss_urn = $1 and hsa.user_has_access_to_observation(o.observation_id, $2))
$$;

create sequence controls.origin_oid_seq;
create table controls.origin (
    origin_oid integer primary key,
    description varchar(70),
    name varchar(15)
);

create sequence controls.users_user_oid_seq;
create table controls.users (
    user_oid integer primary key,
    user_name varchar(100) not null
);

create sequence controls.stats_group_stats_group_oid_seq;
create table controls.stats_group (
    stats_group_oid integer primary key,
    name varchar(100) not null
);

create sequence controls.query_log_query_log_oid_seq;
create table controls.query_log (
    query_log_oid integer primary key,
    user_oid integer not null references controls.users,
    stats_group_oid integer references controls.stats_group,
    timestmp timestamp not null,
    internet_site varchar(100),
    params varchar(255),
    dns_name varchar(100)
);

create sequence controls.access_log_access_log_oid_seq;
create table controls.access_log (
    access_log_oid integer primary key,
    user_oid integer not null references controls.users,
    timestmp timestamp not null
);

create sequence controls.data_retrieval_log_data_retrieval_log_oid_seq;
create table controls.data_retrieval_log (
    data_retrieval_log_oid integer primary key,
    origin_oid integer references controls.origin,
    timestmp timestamp not null
);

create sequence controls.data_retrieval_status_data_retrieval_status_oid_seq;
create table controls.data_retrieval_status (
    data_retrieval_status_oid integer primary key,
    status varchar(100) not null
);

create sequence controls.status_values_status_values_oid_seq;
create table controls.status_values (
    status_values_oid integer primary key,
    status varchar(50) not null unique
);

create sequence controls.on_demand_request_status_on_demand_request_status_oid_seq;
create table controls.on_demand_request_status (
    on_demand_request_status_oid integer primary key,
    req_id varchar(100) not null,
    username varchar(100) not null,
    status_values_oid integer references controls.status_values
);
