/*
 * Stand-in for the floor-plan viewer's native library libfpviewer (not available here): the JNI
 * methods of com.caldatia.floorplannerviewer.Project (and Project.Design),
 * renderer.FloorplanRenderer, renderer.OverviewCameraController and
 * renderer.WalkthroughCameraController. Project reads the floors and their designs out of the FML
 * text it is given, so the floor picker can list them. The renderer and the cameras keep the state
 * they are given and draw nothing. Built by build/native.sh.
 */
#include <jni.h>
#include <stdint.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>

#define PTR(p) ((void *)(intptr_t)(p))
#define HANDLE(p) ((jlong)(intptr_t)(p))

/* ---------------------------------------------------------------- FML reading */

typedef struct {
    int id;
    char *name;
    int ndesigns;
    int *designs;
} floor_t;

typedef struct {
    int nfloors;
    floor_t *floors;
} project_t;

typedef struct {
    int id;
} design_t;

/* The start of the next element named exactly `name` in [s, end), or NULL. */
static const char *find_tag(const char *s, const char *end, const char *name) {
    size_t n = strlen(name);
    for (const char *p = s; p && p < end; p++) {
        p = memchr(p, '<', (size_t)(end - p));
        if (!p) return NULL;
        if ((size_t)(end - p) > n + 1 && strncmp(p + 1, name, n) == 0) {
            char c = p[n + 1];
            if (c == ' ' || c == '\t' || c == '\n' || c == '\r' || c == '>' || c == '/') return p;
        }
    }
    return NULL;
}

/* The end of the element starting at `tag` (past its "/>" or its closing tag). */
static const char *element_end(const char *tag, const char *end, const char *name) {
    const char *gt = memchr(tag, '>', (size_t)(end - tag));
    if (!gt) return end;
    if (gt[-1] == '/') return gt + 1;
    char close[64];
    snprintf(close, sizeof close, "</%s>", name);
    const char *c = strstr(gt, close);
    return (c && c < end) ? c + strlen(close) : end;
}

/* A copy of [s, s+n) with the five XML entities decoded. */
static char *decode(const char *s, size_t n) {
    static const char *ent[][2] = {{"&amp;", "&"}, {"&lt;", "<"}, {"&gt;", ">"}, {"&quot;", "\""}, {"&apos;", "'"}};
    char *out = malloc(n + 1), *o = out;
    for (size_t i = 0; i < n;) {
        int done = 0;
        for (size_t k = 0; k < 5 && !done; k++) {
            size_t l = strlen(ent[k][0]);
            if (i + l <= n && strncmp(s + i, ent[k][0], l) == 0) {
                *o++ = ent[k][1][0];
                i += l;
                done = 1;
            }
        }
        if (!done) *o++ = s[i++];
    }
    *o = 0;
    return out;
}

/*
 * The value of a field of the element at [tag, end): its attribute `name="..."`, else the text of
 * its first child element <name>...</name> that comes before `stop` (a nested element). NULL when
 * it has neither.
 */
static char *field(const char *tag, const char *end, const char *name, const char *stop) {
    const char *gt = memchr(tag, '>', (size_t)(end - tag));
    if (!gt) gt = end;
    size_t n = strlen(name);
    for (const char *p = tag + 1; p + n + 2 < gt; p++) {
        if ((p[-1] == ' ' || p[-1] == '\t' || p[-1] == '\n' || p[-1] == '\r') && strncmp(p, name, n) == 0 && p[n] == '=') {
            char q = p[n + 1];
            const char *v = p + n + 2, *e = memchr(v, q, (size_t)(gt - v));
            if (e) return decode(v, (size_t)(e - v));
        }
    }
    const char *limit = stop ? stop : end;
    const char *child = find_tag(gt, limit, name);
    if (!child) return NULL;
    const char *v = memchr(child, '>', (size_t)(limit - child));
    if (!v || v[-1] == '/') return NULL;
    v++;
    const char *e = memchr(v, '<', (size_t)(limit - v));
    return e ? decode(v, (size_t)(e - v)) : NULL;
}

static int int_field(const char *tag, const char *end, const char *name, const char *stop, int fallback) {
    char *v = field(tag, end, name, stop);
    int r = v && *v ? atoi(v) : fallback;
    free(v);
    return r;
}

static project_t *parse(const char *fml) {
    project_t *prj = calloc(1, sizeof *prj);
    const char *end = fml + strlen(fml);
    for (const char *f = find_tag(fml, end, "floor"); f; ) {
        const char *fend = element_end(f, end, "floor");
        const char *first_design = find_tag(f, fend, "designs");
        if (!first_design) first_design = find_tag(f, fend, "design");
        prj->floors = realloc(prj->floors, sizeof(floor_t) * (size_t)(prj->nfloors + 1));
        floor_t *fl = &prj->floors[prj->nfloors++];
        fl->id = int_field(f, fend, "id", first_design, prj->nfloors);
        fl->name = field(f, fend, "name", first_design);
        if (!fl->name) fl->name = calloc(1, 1);
        fl->ndesigns = 0;
        fl->designs = NULL;
        for (const char *d = find_tag(f, fend, "design"); d; ) {
            const char *dend = element_end(d, fend, "design");
            fl->designs = realloc(fl->designs, sizeof(int) * (size_t)(fl->ndesigns + 1));
            fl->designs[fl->ndesigns++] = int_field(d, dend, "id", NULL, 0);
            d = find_tag(dend, fend, "design");
        }
        f = find_tag(fend, end, "floor");
    }
    return prj;
}

static jobject new_design(JNIEnv *env, int id) {
    jclass cls = (*env)->FindClass(env, "com/caldatia/floorplannerviewer/Project$Design");
    jmethodID ctor = (*env)->GetMethodID(env, cls, "<init>", "(J)V");
    design_t *d = malloc(sizeof *d);
    d->id = id;
    return (*env)->NewObject(env, cls, ctor, HANDLE(d));
}

/* ---------------------------------------------------------------- Project */

JNIEXPORT jlong JNICALL Java_com_caldatia_floorplannerviewer_Project_alloc(JNIEnv *env, jobject self, jstring fml) {
    if (!fml) return HANDLE(calloc(1, sizeof(project_t)));
    const char *s = (*env)->GetStringUTFChars(env, fml, NULL);
    project_t *prj = parse(s);
    (*env)->ReleaseStringUTFChars(env, fml, s);
    return HANDLE(prj);
}

JNIEXPORT void JNICALL Java_com_caldatia_floorplannerviewer_Project_delete(JNIEnv *env, jobject self, jlong ptr) {
    project_t *prj = PTR(ptr);
    if (!prj) return;
    for (int i = 0; i < prj->nfloors; i++) {
        free(prj->floors[i].name);
        free(prj->floors[i].designs);
    }
    free(prj->floors);
    free(prj);
}

JNIEXPORT jobjectArray JNICALL Java_com_caldatia_floorplannerviewer_Project_getFloors(JNIEnv *env, jobject self, jlong ptr) {
    project_t *prj = PTR(ptr);
    jclass floorCls = (*env)->FindClass(env, "com/caldatia/floorplannerviewer/Floor");
    jclass designCls = (*env)->FindClass(env, "com/caldatia/floorplannerviewer/Project$Design");
    jmethodID ctor = (*env)->GetMethodID(env, floorCls, "<init>",
                                         "(ILjava/lang/String;[Lcom/caldatia/floorplannerviewer/Project$Design;)V");
    jobjectArray floors = (*env)->NewObjectArray(env, prj->nfloors, floorCls, NULL);
    for (int i = 0; i < prj->nfloors; i++) {
        floor_t *fl = &prj->floors[i];
        jobjectArray designs = (*env)->NewObjectArray(env, fl->ndesigns, designCls, NULL);
        for (int k = 0; k < fl->ndesigns; k++) {
            jobject d = new_design(env, fl->designs[k]);
            (*env)->SetObjectArrayElement(env, designs, k, d);
            (*env)->DeleteLocalRef(env, d);
        }
        jstring name = (*env)->NewStringUTF(env, fl->name);
        jobject floor = (*env)->NewObject(env, floorCls, ctor, fl->id, name, designs);
        (*env)->SetObjectArrayElement(env, floors, i, floor);
        (*env)->DeleteLocalRef(env, floor);
        (*env)->DeleteLocalRef(env, name);
        (*env)->DeleteLocalRef(env, designs);
    }
    return floors;
}

JNIEXPORT jobject JNICALL Java_com_caldatia_floorplannerviewer_Project_findDesign(JNIEnv *env, jobject self, jlong ptr, jint id) {
    project_t *prj = PTR(ptr);
    for (int i = 0; i < prj->nfloors; i++)
        for (int k = 0; k < prj->floors[i].ndesigns; k++)
            if (prj->floors[i].designs[k] == id) return new_design(env, id);
    return NULL;
}

JNIEXPORT void JNICALL Java_com_caldatia_floorplannerviewer_Project_deleteDesign(JNIEnv *env, jclass cls, jlong ptr) {
    free(PTR(ptr));
}

JNIEXPORT jint JNICALL Java_com_caldatia_floorplannerviewer_Project_00024Design_getId(JNIEnv *env, jclass cls, jlong ptr) {
    design_t *d = PTR(ptr);
    return d ? d->id : 0;
}

/* ---------------------------------------------------------------- FloorplanRenderer */

typedef struct {
    int width, height;
    int renderStyle;
    float cutSection;
    jboolean debugPicking, fpsLogging, dirty;
    int designId;
} renderer_t;

#define R(ptr) ((renderer_t *)PTR(ptr))
#define RENDERER(ret, name, ...) JNIEXPORT ret JNICALL Java_com_caldatia_floorplannerviewer_renderer_FloorplanRenderer_##name(JNIEnv *env, jobject self, ##__VA_ARGS__)

RENDERER(jlong, alloc, jobject downloader) {
    renderer_t *r = calloc(1, sizeof *r);
    r->dirty = JNI_TRUE;
    return HANDLE(r);
}
RENDERER(void, delete, jlong ptr) { free(R(ptr)); }
RENDERER(jfloatArray, getCenter, jlong ptr) { return (*env)->NewFloatArray(env, 3); }
RENDERER(jint, getRenderStyle, jlong ptr) { return R(ptr)->renderStyle; }
RENDERER(jboolean, needsRender, jlong ptr) { return R(ptr)->dirty; }
RENDERER(void, onSurfaceChanged, jlong ptr, jint width, jint height) {
    R(ptr)->width = width;
    R(ptr)->height = height;
    R(ptr)->dirty = JNI_TRUE;
}
RENDERER(void, onSurfaceCreated, jlong ptr) { R(ptr)->dirty = JNI_TRUE; }
RENDERER(void, onSurfaceDestroyed, jlong ptr) {}
RENDERER(void, pick, jlong ptr, jfloat x, jfloat y) {}
RENDERER(void, render, jlong ptr) { R(ptr)->dirty = JNI_FALSE; }
RENDERER(void, setBackgroundGradient, jlong ptr, jintArray colors, jboolean radial) { R(ptr)->dirty = JNI_TRUE; }
RENDERER(void, setCameraController, jlong ptr, jobject controller) { R(ptr)->dirty = JNI_TRUE; }
RENDERER(void, setCutSection, jlong ptr, jfloat cut) {
    R(ptr)->cutSection = cut;
    R(ptr)->dirty = JNI_TRUE;
}
RENDERER(void, setDebugPicking, jlong ptr, jboolean b) { R(ptr)->debugPicking = b; }
RENDERER(void, setDesign, jlong ptr, jobject design) {
    jclass cls = (*env)->GetObjectClass(env, design);
    jmethodID getId = (*env)->GetMethodID(env, cls, "getId", "()I");
    R(ptr)->designId = (*env)->CallIntMethod(env, design, getId);
    R(ptr)->dirty = JNI_TRUE;
}
RENDERER(void, setFPSLoggingEnabled, jlong ptr, jboolean b) { R(ptr)->fpsLogging = b; }
RENDERER(void, setRenderStyle, jlong ptr, jint style) {
    R(ptr)->renderStyle = style;
    R(ptr)->dirty = JNI_TRUE;
}

/* ---------------------------------------------------------------- OverviewCameraController */

typedef struct {
    float distance, offsetX, offsetY, rotation, tilt;
} overview_t;

#define O(ptr) ((overview_t *)PTR(ptr))
#define OVERVIEW(ret, name, ...) JNIEXPORT ret JNICALL Java_com_caldatia_floorplannerviewer_renderer_OverviewCameraController_##name(JNIEnv *env, jobject self, ##__VA_ARGS__)

OVERVIEW(jlong, alloc) {
    overview_t *o = calloc(1, sizeof *o);
    o->distance = 20.0f;
    o->tilt = 45.0f;
    return HANDLE(o);
}
OVERVIEW(void, delete, jlong ptr) { free(O(ptr)); }
OVERVIEW(void, fitFloorplan, jlong ptr, jobject renderer) {
    O(ptr)->offsetX = 0.0f;
    O(ptr)->offsetY = 0.0f;
}
OVERVIEW(jfloat, getViewDistance, jlong ptr) { return O(ptr)->distance; }
OVERVIEW(jfloat, getViewOffsetX, jlong ptr) { return O(ptr)->offsetX; }
OVERVIEW(jfloat, getViewOffsetY, jlong ptr) { return O(ptr)->offsetY; }
OVERVIEW(jfloat, getViewRotation, jlong ptr) { return O(ptr)->rotation; }
OVERVIEW(jfloat, getViewTilt, jlong ptr) { return O(ptr)->tilt; }
OVERVIEW(void, setViewDistance, jlong ptr, jfloat v) { O(ptr)->distance = v; }
OVERVIEW(void, setViewOffsetX, jlong ptr, jfloat v) { O(ptr)->offsetX = v; }
OVERVIEW(jfloat, setViewOffsetY, jlong ptr, jfloat v) { return O(ptr)->offsetY = v; }
OVERVIEW(void, setViewRotation, jlong ptr, jfloat v) { O(ptr)->rotation = v; }
OVERVIEW(void, setViewTilt, jlong ptr, jfloat v) { O(ptr)->tilt = v; }
OVERVIEW(void, translateOffset, jlong ptr, jfloat x, jfloat y) {
    O(ptr)->offsetX += x;
    O(ptr)->offsetY += y;
}

/* ---------------------------------------------------------------- WalkthroughCameraController */

typedef struct {
    float x, y;
    int rotation;
    float orientation[16];
} walkthrough_t;

#define W(ptr) ((walkthrough_t *)PTR(ptr))
#define WALKTHROUGH(ret, name, ...) JNIEXPORT ret JNICALL Java_com_caldatia_floorplannerviewer_renderer_WalkthroughCameraController_##name(JNIEnv *env, jobject self, ##__VA_ARGS__)

WALKTHROUGH(jlong, alloc) { return HANDLE(calloc(1, sizeof(walkthrough_t))); }
WALKTHROUGH(void, delete, jlong ptr) { free(W(ptr)); }
WALKTHROUGH(void, movePlanar, jlong ptr, jfloat dx, jfloat dy) {
    W(ptr)->x += dx;
    W(ptr)->y += dy;
}
WALKTHROUGH(void, setDeviceRotation, jlong ptr, jint rot) { W(ptr)->rotation = rot; }
WALKTHROUGH(void, setOrientationMatrix, jlong ptr, jfloatArray m) {
    jsize n = (*env)->GetArrayLength(env, m);
    (*env)->GetFloatArrayRegion(env, m, 0, n < 16 ? n : 16, W(ptr)->orientation);
}
WALKTHROUGH(void, setPosition, jlong ptr, jfloat x, jfloat y) {
    W(ptr)->x = x;
    W(ptr)->y = y;
}
